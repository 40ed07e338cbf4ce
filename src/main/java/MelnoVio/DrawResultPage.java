/*
 * Draws the game-over page and maps key and pointer input onto two actions: item 0 starts a round
 * through the MIDlet, and item 1 returns to the menu. Scores come from GameCanvas statics, and the
 * width comes from the given canvas. selectedItem is the only state that drawing and input share,
 * and runItem resets it to 0 first, so the page next opens on Play Again.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * The page after game over: the round's score and the best score, then Play Again and Menu.
 */
public class DrawResultPage {

    GameCanvas GC;
    ApplicationMidlet AppMidlet;
    String[] items = {"Play Again", "Menu"};
    int selectedItem = 0;
    int itemTop = 170;
    int itemHeight = 40;

    public DrawResultPage(GameCanvas GC, ApplicationMidlet appMidlet) {
        this.GC = GC;
        AppMidlet = appMidlet;
    }

    void drawResultPage(Graphics g) {
        int centre = GC.screenW / 2;
        g.setFont(GameCanvas.ScreenFont);
        g.setColor(255, 255, 255);
        g.drawString("SCORE : " + (int) GameCanvas.score, centre, 90, Graphics.HCENTER | Graphics.TOP);
        g.drawString("BEST : " + (int) GameCanvas.MAXscore, centre, 120, Graphics.HCENTER | Graphics.TOP);
        for (int i = 0; i < items.length; i++) {
            if (selectedItem == i) {
                g.setColor(246, 234, 46);
            } else {
                g.setColor(255, 255, 255);
            }
            // Item i's text sits in the middle of its 40-pixel band, the same band that
            // pointerReleased tests: Menu is at 170 + 40 + 20 = 230.
            g.drawString(items[i], centre, itemTop + i * itemHeight + itemHeight / 2, Graphics.HCENTER | Graphics.BASELINE);
        }
    }

    void runItem(int item) {
        selectedItem = 0;
        if (item == 0) {
            AppMidlet.StartGameScreen();
        } else {
            AppMidlet.StartMenuScreen();
        }
    }

    void keyPressed(int keyCode) {
        if (keyCode == -1 || keyCode == -2) {
            // With two items, 1 - selectedItem flips between 0 and 1, so both codes toggle.
            selectedItem = 1 - selectedItem;
        } else if (keyCode == -5) {
            runItem(selectedItem);
        } else if (keyCode == -7) {
            runItem(1);
        }
    }

    /**
     * A tap on either choice runs it; the back corner goes to the menu.
     */
    void pointerReleased(int x, int y) {
        if (x > GC.screenW - LoadingCanvas.back.getWidth() && y > GC.screenH - LoadingCanvas.back.getHeight()) {
            runItem(1);
        } else if (y >= itemTop && y < itemTop + items.length * itemHeight) {
            runItem((y - itemTop) / itemHeight);
        }
    }
}
