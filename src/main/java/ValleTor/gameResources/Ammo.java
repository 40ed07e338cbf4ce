/*
 * Spawns a pickup sprite at a random screen spot and moves it each tick by the ship's heading.
 * startTimer schedules an AnimationGame_Ammo task, which calls accelerate, toggles boolShow and
 * boolHide, and calls resetSprite to choose a new spot. accelerate shifts the pickup's virtual
 * coordinates by the offset for Ship.frameNo and maps them back to screen coordinates through
 * Virtual_X_Y. createSprite must run before draw. Both drawing and movement stop while
 * Ship.powerGun is set.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Ammo {

    Sprite spriteAmmo;
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;
    int MaxRow_man1 = 0;
    int MaxCol_man1 = 0;
    public int faceX = 0, faceY = 0;
    GameCanvas GC;
    Timer AnimationTimer, objectAnimation;
    /**
     * Hold the pickup's spawn position in slot 0; resetSprite reallocates both arrays with
     * maxPositions entries.
     */
    public int[] X, Y;
    public static int maxPositions = 1;
    public int dx = 5, dy = 5, timeSpeed = 10;
    Concept CO;
    int frameNo;
    int count;
    int realX = 0, realY = 0;
    public int virtualX_Ammo, virtualY_Ammo;
    Virtual_X_Y objVirtualForAmmo;
    /**
     * Phase flags flipped by AnimationGame_Ammo; draw reads only boolShow, and the constructor and
     * resetItems start the pickup in the hidden phase.
     */
    boolean boolShow, boolHide;
    int timer;
    // Movement offsets per ship rotation frame
    int[][] directions = {
        {0, -8}, {-1, -7}, {-2, -6}, {-3, -5}, {-4, -4}, {-5, -3}, {-6, -2}, {-7, -1}, {-8, 0}, {-7, 1}, {-6, 2}, {-5, 3}, {-4, 4},
        {-3, 5}, {-2, 6}, {-1, 7}, {0, 8}, {1, 7}, {2, 6}, {3, 5}, {4, 4},
        {5, 3}, {6, 2}, {7, 1}, {8, 0}, {7, -1}, {6, -2}, {5, -3}, {4, -4}, {3, -5}, {2, -6}, {1, -7}, {0, -8}
    };

    /**
     * The Concept argument is not stored. maxPositions is static, so every instance resets it to 1.
     */
    public Ammo(Concept CO) {
        maxPositions = 1;
        objVirtualForAmmo = new Virtual_X_Y();
        boolHide = true;
    }

    void resetItems() {
        dx = 5;
        dy = 5;
        count = 0;
        boolHide = true;
        boolShow = false;
    }

    /**
     * Picks a new spawn point. temp receives three distinct x values and X takes the third. The
     * same temp is then refilled with y values, each of which must differ from the entries still
     * in it, and Y takes the second. The virtual coordinates are derived from that point so
     * accelerate continues from it.
     */
    void resetSprite() {
        int temp[] = new int[3];
        maxPositions = 1;
        X = new int[maxPositions];
        Y = new int[maxPositions];
        X[0] += 10;
        ExactRandom_forX(temp);
        X[0] = temp[2];
        realX = X[0];
        ExactRandom_forY(temp);
        Y[0] = temp[1];
        realY = Y[0];
        virtualX_Ammo = objVirtualForAmmo.getVirtualX(realX);
        virtualY_Ammo = objVirtualForAmmo.getVirtualY(realY);

    }

    public void createSprite() {
        spriteAmmo = new Sprite(GameCanvas.imgAmmo, GameCanvas.imgAmmo.getWidth(), GameCanvas.imgAmmo.getHeight());
    }

    public void draw(Graphics g) {
        if (boolShow && !Ship.powerGun) {
            spriteAmmo.setFrame(0);
            spriteAmmo.setPosition(realX, realY);
            spriteAmmo.paint(g);
        }

    }

    /**
     * Each tick moves the pickup by the ship's heading offset in virtual space and converts back:
     * with Ship.frameNo 4 the virtual point shifts by (-4, -4) before realX and realY are
     * recomputed. It also zeroes the ship's shared virtual coordinates.
     */
    synchronized void accelerate() {
        if (GameCanvas.beginGame && !Ship.powerGun) {
            Ship.virtualX_Ship = 0;
            Ship.virtualY_Ship = 0;
            virtualX_Ammo += directions[Ship.frameNo][0];
            virtualY_Ammo += directions[Ship.frameNo][1];
        }
        if (GameCanvas.beginGame && !Ship.powerGun) {
            realX = objVirtualForAmmo.getRealX(virtualX_Ammo);
            realY = objVirtualForAmmo.getRealY(virtualY_Ammo);
        }
    }

    /**
     * The x and y arrays are ignored; this writes into X and Y, which resetSprite must have
     * allocated first.
     */
    void set(int x[], int y[]) {
        int[] d = new int[1];
        ExactRandom_forY(d);
        Y[0] = d[0];
        realY = Y[0];
        ExactRandom_forX(d);
        X[0] = d[0];
        realX = X[0];
        virtualX_Ammo = objVirtualForAmmo.getVirtualX(realX);
        virtualY_Ammo = objVirtualForAmmo.getVirtualY(realY);
    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame_Ammo(this), 2 * Ship.time, 2 * Ship.time);
        }
    }

    /**
     * Fills every slot of a with a y value from the middle half of the screen. A candidate equal
     * to any current entry is redrawn, including unfilled slots that still hold their old value.
     * With screenH 320 the draws fall in 80 to 239.
     */
    public void ExactRandom_forY(int a[]) {
        int i = 0;
        boolean UnfilledArray = true;
        boolean Found = false;

        while (UnfilledArray) {
            int RandomNumber = randam(screenH / 4, screenH - (screenH / 4));

            for (int j = 0; j < a.length; j++) {

                if (a[j] == RandomNumber) {
                    Found = true;

                    break;
                }
            }

            if (Found) {
                Found = false;
            } else {
                a[i] = RandomNumber;
                i++;
            }

            if (i > (a.length - 1)) {
                UnfilledArray = false;
            }

        }

    }

    /**
     * Same distinct-fill loop as ExactRandom_forY, but the draws span the full width, 0 to screenW
     * - 1.
     */
    public void ExactRandom_forX(int a[]) {

        int i = 0;
        boolean UnfilledArray = true;
        boolean Found = false;

        while (UnfilledArray) {
            int RandomNumber = randam(0, screenW);

            for (int j = 0; j < a.length; j++) {

                if (a[j] == RandomNumber) {
                    Found = true;

                    break;
                }
            }

            if (Found) {
                Found = false;
            } else {
                a[i] = RandomNumber;
                i++;
            }

            if (i > (a.length - 1)) {
                UnfilledArray = false;
            }

        }

    }

    /**
     * Returns a value from st up to end - 1 by taking a non-negative random int modulo the span,
     * so end must exceed st. A new Random is created on every call.
     */
    public static int randam(int st, int end) {

        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + (no % (end - st));
    }
}
