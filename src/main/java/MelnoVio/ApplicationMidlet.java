/*
 * MIDlet that builds the ad form and the loading, menu and game canvases up front. The static
 * ScreenNo decides what startApp shows: the ad form at 0, the menu at 1 and the resumed game at 2.
 * StartMenuScreen and StartGameScreen update ScreenNo, so a restart after a pause returns to the
 * last screen shown.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {
	WrapperAd wrapperAd;
	boolean game = false;
	boolean menu = false;

	LoadingCanvas lc;
	MenuCanvas MC;
	GameCanvas GC;
	public static String App_ID = "";
	public static int ScreenNo;
	public static ApplicationMidlet instance;

	public ApplicationMidlet() {
		instance = this;
		ScreenNo = 0;
		// getAppProperty returns null when the descriptor has no "App-ID" entry.
		App_ID = getAppProperty("App-ID");
		wrapperAd = new WrapperAd();
		lc = new LoadingCanvas(this);
		MC = new MenuCanvas(this);
		GC = new GameCanvas(this);
	}

	protected void destroyApp(boolean unconditional) {

	}

	void midpMainStop() {
		destroyApp(false);
		notifyDestroyed();
	}

	void StartMenuScreen() {
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(MC);
	}

	void StartGameScreen() {

		ScreenNo = 2;
		// The game state is reset before the canvas becomes visible, so the first paint already
		// sees the fresh values.
		GC.SetInitialValue();

		Display.getDisplay(this).setCurrent(GC);
	}

	void gameResume() {
		Display.getDisplay(this).setCurrent(GC);
	}

	void StartResultAnimation() {

	}

	public void iOpenUrl(String URL) {
		System.out.println("oepn URL" + URL);
		try {
			platformRequest(URL);
		} catch (Exception ex) {
		}
	}

	void midpStop() {
		destroyApp(false);
		notifyDestroyed();
	}

	protected void pauseApp() {
	}

	private void lunchAdd() {
	}

	protected void startMainApp() {
		Display.getDisplay(this).setCurrent(lc);
	}

	public void constructorMainApp() {

	}

	public void startApp() {
		if (ScreenNo == 0) {
			// Show ADS parial page
			wrapperAd.AdsForm(instance, true);
			Display.getDisplay(this).setCurrent(wrapperAd);
		} else if (ScreenNo == 1) {
			StartMenuScreen();

		} else if (ScreenNo == 2) {
			gameResume();

		}
	}
}
