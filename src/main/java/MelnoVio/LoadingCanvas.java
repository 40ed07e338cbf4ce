package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The loading screen shown after the ad page. It goes on to the menu a second after it is shown.
 */
public class LoadingCanvas extends Canvas {

    /**
     * The back button, drawn in the bottom-right corner of every screen.
     */
    public static Image back;
    ApplicationMidlet AppMidlet;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        try {
            // back is static and set only here, so other screens need this constructor to have
            // run.
            back = Image.createImage("/res/back.png");
        } catch (Exception e) {
        }
    }

    protected void showNotify() {
        // A new Timer is made on every showing, so each showing moves to the menu again after one
        // second.
        new Timer().schedule(new TimerTask() {
            public void run() {
                AppMidlet.StartMenuScreen();
            }
        }, 1000);
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.setFont(GameCanvas.ScreenFont);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    /**
     * Returns the image scaled to w x h, each pixel taken from the nearest one of the source.
     */
    public static Image scaleImage(Image source, int w, int h) {
        int sourceW = source.getWidth();
        int sourceH = source.getHeight();
        int[] sourcePixels = new int[sourceW * sourceH];
        // A scanlength of sourceW packs the rows with no gap.
        source.getRGB(sourcePixels, 0, sourceW, 0, 0, sourceW, sourceH);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Integer division picks the nearest-lower source pixel: with sourceW 120 and w
                // 240, x 5 reads column 2.
                pixels[y * w + x] = sourcePixels[(y * sourceH / h) * sourceW + x * sourceW / w];
            }
        }
        // true keeps the alpha channel of the source pixels.
        return Image.createRGBImage(pixels, w, h, true);
    }
}
