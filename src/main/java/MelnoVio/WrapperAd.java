package MelnoVio;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import src.com.moonglabs.adslib.AddsClient;

/**
 * The ad page shown at start. It hands the game screen to the ad library, which answers it with
 * the ads that every screen draws, and its command goes on to the game.
 */
public class WrapperAd extends Form implements CommandListener {

    ApplicationMidlet AppMidlet;
    Command cmdContinue = new Command("Continue", Command.OK, 1);

    public WrapperAd() {
        super("Air Fight");
    }

    /**
     * requestAds asks the ad library for ads before the page shows the one it has.
     */
    void AdsForm(ApplicationMidlet appMidlet, boolean requestAds) {
        AppMidlet = appMidlet;
        if (requestAds) {
            // The game canvas, not this form, is what the ad library is given.
            AddsClient.requestAdds(appMidlet.GC);
        }
        // Cleared first, so a second call does not stack a second image.
        deleteAll();
        // With no ad image, the page shows only its title and Continue.
        if (MenuCanvas.addImg != null) {
            append(MenuCanvas.addImg);
        }
        addCommand(cmdContinue);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        // Every command the page reports goes on to the game.
        AppMidlet.startMainApp();
    }
}
