/*
 * Runs the play screen of a ship shooter on a MIDP canvas. The constructor loads and scales every
 * image and sound, then builds sprites. SetInitialValue then resets a round and starts the
 * background and animation timers. Each paint draws the background, the Concept objects, the
 * score, one state overlay, the on-screen controls, the ad strips and a back button. Key and
 * pointer input is turned into ship moves, firing, ad links or a return to the menu. The round's
 * state lives in public static flags (beginGame, boolready, boolGameOver) and in score, and
 * changeScreen hands drawing and input to drawResult.
 */
package MelnoVio;

import ValleTor.gameResources.Background;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.Ship;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import src.com.moonglabs.adslib.AddsResponce;

/**
 * Implements AddsResponce so the ad loader can return ad images and links through adsReceived or
 * adsReceivedError, which fill the shared MenuCanvas ad fields that drawAdd paints.
 */
public class GameCanvas extends Canvas implements AddsResponce {

    /**
     * Shared font for the score line; drawScore also uses its height as the left margin and as the
     * gap below the top ad strip.
     */
    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    String str_score = "";
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Screen ids compared with CurrentScreen in paint, keyPressed and pointerPressed: GScreen
     * draws play, RScreen passes drawing and input to drawResult.
     */
    int GScreen = 1;
    int RScreen = 2;
    int CurrentScreen = GScreen;
    int MaxMenuItem = 1;
    /**
     * Value 0 selects the top ad strip, 1 (MaxMenuItem) the game and MaxMenuItem + 1 the bottom ad
     * strip; the ship moves only while this is 1.
     */
    int selectedMenu = 1;
    /**
     * Wrap bounds for HandleUp and HandleDown, set by selectedMenuMinMaxValue.
     */
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 switches the top ad strip and index 1 the bottom one; both drawAdd and the menu
     * range read them.
     */
    public static boolean[] isAdsOn = {true, true};
    /**
     * False while the canvas size differs from the constants; paint then shows only a message and
     * key and pointer input is ignored.
     */
    boolean screen_size = true;
    public static boolean boolready = true;
    public static boolean boolGameOver = false;
    public static boolean beginGame = false; // for Game
    Image iFScreen;
    Image imgDefaultAd;
    public Image background;
    public static Image imgReady;
    public static Image imgGameOver;
    public static Image imgControl;
    public static Image imgControlPressed;
    public static Image imgPause;    // game images
    public static Image imgShip;
    public static Image imgBackground_1;
    public static Image imgBullet;
    public static Image imgBlast;
    public static Image imgAmmo;
    public static Image imgEnemey_1;
    public static Image imgEnemey_2;
    public static Image imgEnemey_3;
    public static Image imgEnemey_4;
    public static Image imgEnemey_5;
    public static Image imgCoins;
    Sprite spriteControls;
    Sprite spriteControlsPressed;
    Sprite spriteBullet;
    /**
     * Pixels by which the ad strips shrink toward the edges; each strip boundary here is 50 - this
     * at the top and screenH - 50 + this at the bottom.
     */
    public static int AdsHeightDisplacement = 0;
    public static double score = 0;
    public static double MAXscore = 0;
    Timer AnimationTimer;
    MenuCanvas MC;
    ApplicationMidlet AppMidlet;
    DrawResultPage drawResult;

    /**
     * Any size other than the fixed canvas size, such as after rotation, flags the screen as
     * unusable until the size matches again.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }
    Concept con;
    public static int bulletCount = 0;
    public static int bulletCount_2 = 0;
    Background gameBackground;
    /**
     * Shorter and longer screen side, so sprite sizes come out the same in either orientation.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;
    public static int gameLevel = 2;
    public static int lifeCount = 3;
    public static boolean handleOk = false;
    /**
     * Period in milliseconds of the animation timer scheduled in startTimer.
     */
    static int gameTimerSpeed = 100;

    //  Sound Variable
    Player soundMusic;
    Player soundFire;
    Player soundBlast;
    Player soundGameOver;

    public GameCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        // Short screens get thinner ad strips: with screenH 320 the top strip ends at y 35 and the
        // bottom one starts at y 285.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }

        // A 320 by 240 landscape screen gives tempScreenW 240 and tempScreenH 320, the same as a
        // portrait one.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }

        // Images must load before createSprite builds sprites from them, and con and
        // gameBackground must exist before createSprite calls into them.
        LoadImage();
        AppMidlet = appMidlet;
        drawResult = new DrawResultPage(this, appMidlet);

        con = new Concept(this);
        gameBackground = new Background();
        bulletCount = 0;
        bulletCount_2 = 0;
        createSprite();
        screen_size = true;
        // Sets the menu range from isAdsOn, so changes to isAdsOn take effect only when this runs
        // again.
        selectedMenuMinMaxValue();
    }

    /**
     * Resets the state for a new round and starts the timers. A stored best score that is not a
     * number leaves MAXscore at its previous value.
     */
    void SetInitialValue() {
        beginGame = false;
        // A round always starts at level 1 on the game screen, with the ready overlay shown and
        // the game not yet running.
        resetItems();
        gameLevel = 1;
        CurrentScreen = GScreen;
        boolGameOver = false;
        boolready = true;
        bulletCount = 0;
        bulletCount_2 = 0;
        selectedMenu = 1;
        handleOk = true;
        // The best score is kept as a string under the key MAXscore; gameOver writes it.
        str_score = rms_counter.Get("MAXscore");
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception exception) {
            }
        }
        // The round starts at 1 rather than 0.
        score = 1;
        con.resetItems();
        // The background is reset and positioned before its timer starts, so the first tick sees
        // fresh coordinates.
        gameBackground.reset();
        gameBackground.setCoordinates();
        gameBackground.startTimer();
        startTimer();
    }

    void resetItems() {
    }

    /**
     * When the canvas is hidden, the music, fire and blast sounds stop and beginGame is cleared,
     * so the round pauses.
     */
    protected void hideNotify() {
        super.hideNotify();
        stopMusic();
        stopMusicEnemyBlast();
        stopMusicFire();
        beginGame = false;
    }

    /**
     * Each player is created, realized and prefetched here so that start() during play does not
     * wait on loading. Loop count -1 repeats the background music without end, and the effects
     * play once. A player that cannot be created stays null, and the game runs without that sound.
     */
    void loadSounds() {
        try {
            // Each sound is read from the jar as a WAV stream; a failed creation only prints a
            // trace.
            soundMusic = Manager.createPlayer(getClass().getResourceAsStream("/sound/bgMusic_.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        if (soundMusic != null) {
            soundMusic.setLoopCount(-1);
            try {
                soundMusic.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundMusic.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
        try {
            soundFire = Manager.createPlayer(getClass().getResourceAsStream("/sound/fire.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        if (soundFire != null) {
            soundFire.setLoopCount(1);
            try {
                soundFire.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundFire.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
        try {
            soundBlast = Manager.createPlayer(getClass().getResourceAsStream("/sound/enemy_blast.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        if (soundBlast != null) {
            soundBlast.setLoopCount(1);
            try {
                soundBlast.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundBlast.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }

        try {
            soundGameOver = Manager.createPlayer(getClass().getResourceAsStream("/sound/gameOver.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        if (soundGameOver != null) {
            soundGameOver.setLoopCount(1);
            try {
                soundGameOver.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundGameOver.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * On a prefetched player, start after stop carries on from the point where it stopped.
     */
    public void playMusic() {
        if (soundMusic != null) {
            try {
                soundMusic.start();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void stopMusic() {
        if (soundMusic != null) {
            try {
                soundMusic.stop();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void playMusicFire() {
        if (soundFire != null) {
            try {
                soundFire.start();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void stopMusicFire() {
        if (soundFire != null) {
            try {
                soundFire.stop();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void playMusicEnemyBlast() {
        if (soundBlast != null) {
            try {
                soundBlast.start();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void stopMusicEnemyBlast() {
        if (soundBlast != null) {
            try {
                soundBlast.stop();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void playMusicGameOver() {
        if (soundGameOver != null) {
            try {
                soundGameOver.start();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void stopMusicGameOver() {
        if (soundGameOver != null) {
            try {
                soundGameOver.stop();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each image loads in its own try, so a missing file leaves just that field unset while the
     * rest still load.
     */
    void LoadImage() {
        try {
            // The same picture is loaded twice at full screen size: imgBackground_1 feeds the
            // gameBackground sprite, and iFScreen is drawn behind everything by drawBackground.
            imgBackground_1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), screenW, screenH);
        } catch (Exception e) {
        }
        try {
            // On a 240 by 320 screen the overlay images become 200 by 80.
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
        } catch (Exception e) {
        }
        try {
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
        } catch (Exception e) {
        }
        try {
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
        } catch (Exception e) {
        }
        try {
            imgDefaultAd = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception e) {
        }
        try {
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), screenW, screenH);
        } catch (Exception e) {
        }
        try {
            // Ammo is sized from the portrait sides in tempScreenW and tempScreenH.
            imgAmmo = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/ammo.png"), (int) (0.08333333333333331 * tempScreenW), (int) (0.0390625 * tempScreenH));
        } catch (Exception e) {
        }
        loadShip();
        loadEnemy();
        loadControl();
        loadSounds();

        loadBullet();
        loadBlast();
        loadCoins();
    }

    /**
     * The sheet is 8 columns by 4 rows of square frames; the cell side is trimmed to a multiple of
     * 4.
     */
    void loadShip() {
        int imgWidth = 0;
        int cellSize = 0;
        int cols = 8;
        int rows = 4;
        try {
            // With tempScreenW 250 the cell is 33, trimmed to 32, giving a 256 by 128 sheet of 32
            // by 32 frames.
            cellSize = (int) (tempScreenW * 0.13333333333333333);
            if ((cellSize % rows) != 0) {
                int remainder = cellSize % rows;
                cellSize -= remainder;
            }

            imgWidth = cellSize * cols;

            cellSize = cellSize * rows;

            imgShip = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/player.png"), imgWidth, cellSize);
        } catch (Exception e) {
        }
    }

    void loadCoins() {
        int imgWidth = 0;
        int cellSize = 0;
        int cols = 8;
        int rows = 1;
        try {
            // With tempScreenW 250 the cell is 17, giving a 136 by 17 strip of 8 frames.
            cellSize = (int) (tempScreenW * 0.06944444444444443);
            if ((cellSize % rows) != 0) {
                int remainder = cellSize % rows;
                cellSize -= remainder;
            }

            imgWidth = cellSize * cols;

            cellSize = cellSize * rows;

            imgCoins = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/coin.png"), imgWidth, cellSize);
        } catch (Exception e) {
        }
    }

    /**
     * All five enemy sheets share one try, so a failure on one leaves it and the later ones
     * unassigned.
     */
    void loadEnemy() {
        int imgWidth = 0;
        int cellSize = 0;
        int cols = 8;
        int rows = 4;
        try {
            // The enemy sheets use the same 8 by 4 grid and cell size as the ship sheet, so their
            // frames match in size.
            cellSize = (int) (tempScreenW * 0.13333333333333333);
            if ((cellSize % rows) != 0) {
                int remainder = cellSize % rows;
                cellSize -= remainder;
            }

            imgWidth = cellSize * cols;

            cellSize = cellSize * rows;

            imgEnemey_1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_1.png"), imgWidth, cellSize);
            imgEnemey_2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_2.png"), imgWidth, cellSize);
            imgEnemey_3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_3.png"), imgWidth, cellSize);
            imgEnemey_4 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_4.png"), imgWidth, cellSize);
            imgEnemey_5 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_5.png"), imgWidth, cellSize);

        } catch (Exception e) {
        }
    }

    void loadBullet() {
        int cols = 8;
        int rows = 4;
        try {
            // With tempScreenW 250 and tempScreenH 400, each frame is 10 by 13, giving an 80 by 52
            // sheet of 8 by 4 frames.
            int temp_BW = (int) (tempScreenW * 0.08333333333333331 / 2);
            int temp_BH = (int) (tempScreenH * 0.068750 / 2);

            temp_BW = temp_BW * cols;
            temp_BH = temp_BH * rows;


            if ((temp_BW % cols) != 0) {
                int remainder = temp_BW % cols;
                temp_BW -= remainder;
            }

            if ((temp_BH % rows) != 0) {
                int remainder = temp_BH % rows;
                temp_BH -= remainder;
            }

            imgBullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/bullet_.png"), temp_BW, temp_BH);
        } catch (Exception e) {
        }
    }
    void loadBlast() {
        int imgWidth = 0;
        int cellSize = 0;
        int cols = 6;
        int rows = 1;
        try {
            // With tempScreenW 250 the cell is 50, giving a 300 by 50 strip of six blast frames.
            cellSize = (int) (tempScreenW * 0.2);
            if ((cellSize % rows) != 0) {
                int remainder = cellSize % rows;
                cellSize -= remainder;
            }

            imgWidth = cellSize * cols;

            cellSize = cellSize * rows;

            imgBlast = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/blast_1.png"), imgWidth, cellSize);
        } catch (Exception e) {
        }
    }

    void loadControl() {
        int imgWidth = 0;
        int cellSize = 0;
        int cols = 5;
        int rows = 1;
        try {
            // With tempScreenW 250 the cell is 31, giving a 155 by 31 strip of five button frames;
            // both control sheets get the same size so their frames line up.
            cellSize = (int) (tempScreenW * 0.125);
            if ((cellSize % rows) != 0) {
                int remainder = cellSize % rows;
                cellSize -= remainder;
            }

            imgWidth = cellSize * cols;

            cellSize = cellSize * rows;

            imgControl = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/control.png"), imgWidth, cellSize);
            imgControlPressed = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/control_pressed.png"), imgWidth, cellSize);

        } catch (Exception e) {
        }
    }

    /**
     * This needs imgControl and imgControlPressed to be loaded, since getWidth on a null image
     * throws. Each frame is one fifth of the sheet width, and drawControls uses frames 0 to 2.
     */
    void createSprite() {
        con.createSprite();
        spriteControls = new Sprite(imgControl, imgControl.getWidth() / 5, imgControl.getHeight());
        spriteControlsPressed = new Sprite(imgControlPressed, imgControlPressed.getWidth() / 5, imgControlPressed.getHeight());
        gameBackground.createSprite(imgBackground_1);
    }

    /**
     * With both ads on, the range is 0 to 2 (top ad, game, bottom ad); with both off, it is 1 to
     * 1.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }

    }

    /**
     * The back button is drawn last so it sits over the ad strips and the play area.
     */
    public void paint(Graphics g) {
        if (!screen_size) {
            beginGame = false;
            showisOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        // The clip is reset to the full screen before the screen-specific drawing.
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            drawResult.drawResultPage(g);
        }
        drawAdd(g);
        drawBack(g);

    }

    /**
     * The message is drawn at fixed y values from the current canvas size, not from the fixed
     * constants.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Only one overlay is shown: ready has priority, then pause (not ready, not running, not
     * over), then game over. The controls are drawn over them.
     */
    void drawGamesection(Graphics g) {
        gameBackground.drawTiles(g);
        con.draw(g);
        drawScore(g);
        if (boolready == true) {
            drawReady(g);
        } else if (boolready == false && beginGame == false && boolGameOver == false) {
            drawPause(g);
        } else if (boolGameOver == true) {
            drawGameOver(g);
        }
        drawControls(g);
        g.setColor(255, 255, 255);
    }

    public void drawScore(Graphics g) {
        int gap = ScreenFont.getHeight();
        g.setFont(ScreenFont);
        g.setColor(255, 255, 255);
        // The score is truncated to an int and placed one font height below the top strip's
        // nominal 50-pixel edge.
        g.drawString("SCORE :" + (int) score, gap, ScreenFont.getHeight() + 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ((screenW) / 2), ((screenH) / 2) - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, ((screenW) / 2), ((screenH) / 2) - imgPause.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawGameOver(Graphics g) {

        g.drawImage(imgGameOver, ((screenW) / 2), ((screenH) / 2) - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * One sprite pair is reused for all three buttons by setting the frame and position before
     * each paint; the pressed sheet is used while Ship reports that button held.
     */
    public void drawControls(Graphics g) {
        int temp = imgControl.getHeight() / 2;
        int x = 0;
        // The row sits one and a half button heights above the bottom strip: screenH 320,
        // displacement 15 and height 31 give y 223.
        int y = (screenH) - 50 + AdsHeightDisplacement - imgControl.getHeight() - (temp);

        if (Ship.boolGoLeft) {
            spriteControlsPressed.setFrame(1);
            spriteControlsPressed.setPosition(x, y);
            spriteControlsPressed.paint(g);
        } else {
            spriteControls.setFrame(1);
            spriteControls.setPosition(x, y);
            spriteControls.paint(g);

        }

        // Centers the fire button by moving half a frame width left of the screen center.
        x = (screenW / 2) - ((imgControl.getWidth() / 5) / 2);
        if (Ship.boolFirePressed) {
            spriteControlsPressed.setFrame(0);
            spriteControlsPressed.setPosition(x, y);
            spriteControlsPressed.paint(g);
        } else {
            spriteControls.setFrame(0);
            spriteControls.setPosition(x, y);
            spriteControls.paint(g);

        }


        // The right button sits flush with the right edge.
        x = (screenW) - (imgControl.getWidth() / 5);

        if (Ship.boolGoRight) {
            spriteControlsPressed.setFrame(2);
            spriteControlsPressed.setPosition(x, y);
            spriteControlsPressed.paint(g);
        } else {
            spriteControls.setFrame(2);
            spriteControls.setPosition(x, y);
            spriteControls.paint(g);

        }
    }

    private void drawBackground(Graphics g) {

        // The background is centered, so a full-size image covers the screen exactly.
        g.drawImage(iFScreen, ((screenW) / 2), ((screenH) / 2), Graphics.HCENTER | Graphics.VCENTER);
    }

    public void gameOver() {
        // Vibrates for 1000 ms and plays the game over sound.
        Display.getDisplay(AppMidlet).vibrate(1000);
        playMusicGameOver();
        boolGameOver = true;
        beginGame = false;
        // The best score is saved only when strictly beaten, stored as the text of a double and
        // read back by SetInitialValue.
        if (score > MAXscore) {
            MAXscore = score;

            rms_counter.Set("MAXscore", "" + MAXscore);
        }

    }

    /**
     * All four players are stopped before the result screen takes over, so no sound keeps going
     * into it.
     */
    void changeScreen() {
        stopMusic();
        stopMusicEnemyBlast();
        stopMusicFire();
        stopMusicGameOver();

        CurrentScreen = RScreen;
    }

    void drawBack(Graphics g) {
        // The back button is anchored to the bottom-right corner; pointerReleased and
        // calculateSelectionitem test the same rectangle.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void mypaint() {
        // serviceRepaints makes the paint finish before this returns, so the view shows the new
        // state at once.
        repaint();
        serviceRepaints();
    }

    /**
     * The digit keys 2, 4, 5, 6 and 8 are up, left, fire, right and down. The letters t, f, g, h and
     * b give the same layout on QWERTY keypads.
     */
    public void keyPressedGame(int keyCode) {
        // Soft and navigation codes come first, then the digit keys, then the letter codes.
        switch (keyCode) {
            case -7:
                HandleRightSoft();
                break;
            case -6:
                HandleLeftSoft();
                break;
            case -5:
                HandelOKKey();
                break;
            case -2:
                HandleDown();
                break;
            case -1:
                HandleUp();
                break;
            case KEY_NUM2:
                handleShipUp();
                break;
            case KEY_NUM4:
                handleShipLeft();
                break;
            case KEY_NUM5:
                handleShipFire();
                break;
            case KEY_NUM6:
                handleShipRight();
                break;
            case KEY_NUM8:
                handleShipDown();
                break;
            case 98: // 'b'
                handleShipDown();
                break;
            case 102: // 'f'
                handleShipLeft();
                break;
            case 103:    //g
                handleShipFire();
                break;
            case 104: // h
                handleShipRight();
                break;
            case 116: //'t'
                handleShipUp();
                break;
            default:
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        // Input is ignored while the canvas size is wrong. Otherwise every key repaints after it
        // is handled.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPressedGame(keyCode);
            } else {
                drawResult.keyPressed(keyCode);
            }
            mypaint();
        }
    }

    protected void keyReleased(int keyCode) {
        if (screen_size) {
            // Releases reach the ship only while the game is running.
            if (beginGame) {
                con.ship.keyReleased();
            }
        }
    }

    private void HandleUp() {
        // Running state and music follow the new value before wrapping: with range 0 to 2, moving
        // up from 1 to 0 stops the game, and from 0 the value goes to -1 and wraps to 2.
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            playMusic();
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        // Moving down from 1 to 2 stops the music; from 2 it goes to 3, which wraps to the
        // minimum.
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            playMusic();
        }

        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void handleShipLeft() {
        // The background scrolls opposite to the ship; the same pairing holds for the other three
        // directions.
        if (selectedMenu == 1) {
            con.ship.HandleLeft();
            gameBackground.moveRight();
        }
    }

    private void handleShipRight() {
        if (selectedMenu == 1) {
            con.ship.HandleRight();
            gameBackground.moveLeft();
        }
    }

    private void handleShipDown() {
        if (selectedMenu == 1) {
            con.ship.HandleDown();
            gameBackground.moveUp();
        }
    }

    private void handleShipUp() {
        if (selectedMenu == 1) {
            con.ship.HandleUp();
            gameBackground.moveDown();
        }
    }

    private void handleShipFire() {
        // Firing is checked against beginGame, not selectedMenu, unlike movement.
        if (beginGame) {
            con.ship.HandleOk();
            playMusicFire();
        }
    }

    private void HandelOKKey() {
        // Both ad slots open the link in MenuCanvas.addURL; any other value starts the game and
        // fires.
        if (selectedMenu == 0) {
            beginGame = false;
            stopMusic();
            openTopURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            beginGame = false;
            stopMusic();
            openTopURl();
        } else {
            beginGame = true;
            con.ship.HandleOk();
        }
    }

    void HandleLeftSoft() {
    }

    void HandleRightSoft() {
        // Leaves for the menu with the ready flag cleared, then stops all four sounds.
        beginGame = false;
        boolready = false;
        AppMidlet.StartMenuScreen();

        stopMusic();
        stopMusicEnemyBlast();
        stopMusicFire();
        stopMusicGameOver();
    }

    void startTimer() {
        // The null check means this method creates the timer only once; later calls leave the
        // running timer as it is. It first runs after 1 ms, then every gameTimerSpeed ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 1, gameTimerSpeed);
        }
    }

    void endTimer() {
    }

    void calculateSelectionitem(int x, int y) {
        // Regions are tested in order: back button, bottom strip, top strip, then the left, right
        // and middle thirds of the play band. With screenW 240, screenH 320 and displacement 15, a
        // tap at (100, 200) fires, and a tap at (10, 20) selects the top ad.
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {

            beginGame = false;
            HandleRightSoft();
        } else if (y >= screenH - 50 + AdsHeightDisplacement) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (y < 50 - AdsHeightDisplacement) {
            System.out.println("top ADS");
            selectedMenu = 0;
            HandelOKKey();
        } else if (x > 0 && x < (screenW / 3) && y > (50 - AdsHeightDisplacement) && y < ((screenH) - 50 + AdsHeightDisplacement)) {
            beginGame = true;
            //FOR HANDLING THE LEFT SIDE PRESSING CONDITION
            handleShipLeft();
            playMusic();
            selectedMenu = 1;
        } else if (x > (screenW) - (screenW / 3) && y > (50 - AdsHeightDisplacement) && y < ((screenH) - 50 + AdsHeightDisplacement)) {
            beginGame = true;
            //FOR HANDLING THE RIGHT SIDE PRESSING CONDITION
            handleShipRight();
            playMusic();
            selectedMenu = 1;
        } else if ((x > (screenW / 3) && x < (screenW) - (screenW / 3)) && y > (50 - AdsHeightDisplacement) && y < ((screenH) - 50 + AdsHeightDisplacement)) {
            beginGame = true;
            //FOR HANDLING THE FIRE  PRESSING CONDITION
            handleShipFire();
            selectedMenu = 1;
            playMusic();
        } else {
            playMusic();
            selectedMenu = 1;
            beginGame = true;
        }
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            // On the result screen the press goes to drawResult's pointerReleased handler.
            if (CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
            } else {
                drawResult.pointerReleased(x, y);
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            // A release on the back button leaves for the menu. Any other release lets the ship
            // stop, as a key release does.
            if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
                beginGame = false;
                HandleRightSoft();
            } else {
                if (beginGame) {
                    con.ship.keyReleased();
                }
            }
        }
    }

    protected void pointerDragged(int arg0, int arg1) {
    }

    public void adsReceived(Vector vector) {
        // Element 0 is taken as the image and element 1 as the link, for both slots. A null image
        // is replaced by the default ad with a fixed fallback link.
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = imgDefaultAd;
            MenuCanvas.addURL = "http://www.ads.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = imgDefaultAd;
            MenuCanvas.addURL1 = "http://www.ads.example/";
        }
        mypaint();
    }

    public void adsReceivedError(int errorCode) {
        try {
            // On an error both slots get the default ad image and the fallback link.
            MenuCanvas.addImg1 = MenuCanvas.addImg = imgDefaultAd;
            MenuCanvas.addURL = "http://www.ads.example/";
            MenuCanvas.addURL1 = "http://www.ads.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void drawAdd(Graphics g) {
        // Any exception, such as from a null ad image, ends the drawing quietly and skips the
        // rest.
        try {
            // A selected ad slot is marked in yellow: a 2-pixel line under the top strip, and a
            // block the size of the bottom ad image at the bottom strip.
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (screenH) - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }

            if (isAdsOn[0]) {
                // The top image is anchored at its bottom, so it fills the strip above y 50 -
                // displacement.
                g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            }
            if (isAdsOn[1]) {
                g.drawImage(MenuCanvas.addImg, 0, (screenH) - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception ex) {
        }
    }

    void openBottumURl() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            // platformRequest hands the link to the device; any failure is ignored.
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
}
