package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The main menu. It draws the two ad bands, then the current screen: the menu itself, or Help or
 * About, which get its key and pointer events while they are shown and go back to the menu
 * themselves.
 */
public class MenuCanvas extends Canvas {

    public static Image addImg;
    public static Image addImg1;
    public static String addURL;
    public static String addURL1;
    int AdsHeightDisplacement;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int MScreen = 1;
    int HScreen = 2;
    int AScreen = 3;
    int Currentscreen = MScreen;
    String[] items = {"Start Game", "Help", "About", "Exit"};
    // 0 is the top ad, 1 to 4 are the items and 5 is the bottom ad.
    int selectedMenu = 1;
    int itemTop = 80;
    int itemHeight = 40;
    ApplicationMidlet AppMidlet;
    HelpScreen help;
    Aboutscreen about;

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        // GameCanvas's rule: screens 320 pixels tall or less move the ad bands 15 pixels outwards.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        help = new HelpScreen(this);
        about = new Aboutscreen(this);
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        if (addImg1 != null) {
            // With a displacement of 15, the top ad's bottom edge sits at y 35.
            g.drawImage(addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (addImg != null) {
            // The bottom ad starts at 320 - 50 + 15 = 285.
            g.drawImage(addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        }
        // Help and About are drawn after the ad bands, so they paint over them.
        if (Currentscreen == HScreen) {
            help.draw(g);
        } else if (Currentscreen == AScreen) {
            about.draw(g);
        } else {
            drawMenu(g);
        }
    }

    /**
     * The selected item is yellow; a selected ad slot gets a yellow bar, as in the game.
     */
    void drawMenu(Graphics g) {
        g.setFont(GameCanvas.ScreenFont);
        for (int i = 0; i < items.length; i++) {
            if (selectedMenu == i + 1) {
                g.setColor(246, 234, 46);
            } else {
                g.setColor(255, 255, 255);
            }
            // Item i fills y 80 + 40i to 120 + 40i, and the baseline is at the middle of its row:
            // Help at 140.
            g.drawString(items[i], screenW / 2, itemTop + i * itemHeight + itemHeight / 2, Graphics.HCENTER | Graphics.BASELINE);
        }
        g.setColor(246, 234, 46);
        if (selectedMenu == 0) {
            // A 2-pixel bar at y 35, just under the top ad.
            g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
        } else if (selectedMenu == items.length + 1) {
            // The bar covers y 283 to 285 and ends where the bottom ad begins.
            g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
        }
        // Drawn last, so the back button sits on top of the bottom ad.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void runItem(int item) {
        // The cases follow selectedMenu: 0 and 5 are the ads, and 1 to 4 are the items in order.
        switch (item) {
            case 0:
                AppMidlet.iOpenUrl(addURL);
                break;
            case 1:
                AppMidlet.StartGameScreen();
                break;
            case 2:
                Currentscreen = HScreen;
                break;
            case 3:
                Currentscreen = AScreen;
                break;
            case 4:
                AppMidlet.midpStop();
                break;
            case 5:
                AppMidlet.iOpenUrl(addURL1);
                break;
        }
    }

    /**
     * Up and down wrap from one ad slot to the other.
     */
    protected void keyPressed(int keyCode) {
        if (Currentscreen == HScreen) {
            help.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            about.keyPressed(keyCode);
        } else if (keyCode == -1) {
            selectedMenu--;
            // Stepping above the top ad wraps to the bottom ad.
            if (selectedMenu < 0) {
                selectedMenu = items.length + 1;
            }
        } else if (keyCode == -2) {
            selectedMenu++;
            // Stepping below the bottom ad wraps to the top ad.
            if (selectedMenu > items.length + 1) {
                selectedMenu = 0;
            }
        } else if (keyCode == -5) {
            runItem(selectedMenu);
        }
        // Repaints after every key, including keys passed to Help or About, so their changes show.
        repaint();
    }

    /**
     * The menu acts on the press, as the game does, so a release left over from the screen before
     * runs nothing. The back corner wins over the bottom ad band that it overlaps, and leaves the
     * MIDlet.
     */
    protected void pointerPressed(int x, int y) {
        if (Currentscreen == HScreen) {
            help.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            about.pointerPressed(x, y);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.midpStop();
        } else if (y < 50 - AdsHeightDisplacement) {
            runItem(0);
        } else if (y >= screenH - 50 + AdsHeightDisplacement) {
            runItem(items.length + 1);
        } else if (y >= itemTop && y < itemTop + items.length * itemHeight) {
            // Adding 1 skips the top-ad slot, so y 80 to 119 runs Start Game. Taps between 240 and
            // 285 run nothing.
            runItem(1 + (y - itemTop) / itemHeight);
        }
        repaint();
    }

    /**
     * Only Help and About act on a release.
     */
    protected void pointerReleased(int x, int y) {
        if (Currentscreen == HScreen) {
            help.pointerReleased(x, y);
        } else if (Currentscreen == AScreen) {
            about.pointerReleased(x, y);
        }
        repaint();
    }
}
