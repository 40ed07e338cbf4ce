/*
 * Second shot that mirrors Bullet but adds the Bullet.directions offset, so it travels opposite to
 * a Bullet fired with the same frame. A timer runs accelerate every 100 ms, and the shot moves
 * only while fire and GameCanvas.beginGame are set. outerSpace parks it when it leaves the play
 * area or collides, without changing the score. resetItems must run before fire is set so that the
 * shot starts at the ship with its heading.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bullet_2 {

    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    Timer AnimationTimer;
    Sprite spriteBullet;
    private Concept con;
    public boolean fire = false;
    public boolean collision = false;
    int bulletX, bulletY;
    int frameNo;
    boolean powerGun;
    // Movement offsets per ship rotation frame
    static int[][] directions = {
        {0, -8}, {-1, -7}, {-2, -6}, {-3, -5}, {-4, -4}, {-5, -3}, {-6, -2}, {-7, -1}, {-8, 0}, {-7, 1}, {-6, 2}, {-5, 3}, {-4, 4},
        {-3, 5}, {-2, 6}, {-1, 7}, {0, 8}, {1, 7}, {2, 6}, {3, 5}, {4, 4},
        {5, 3}, {6, 2}, {7, 1}, {8, 0}, {7, -1}, {6, -2}, {5, -3}, {4, -4}, {3, -5}, {2, -6}, {1, -7}, {0, -8}
    };

    public Bullet_2(Concept con) {
        this.con = con;
        powerGun = false;
        bulletX = 3 * (screenH);
        bulletY = 3 * (screenH);
    }

    public void resetItems() {
        fire = false;
        // Starts offset from the ship's origin by a sixteenth of the ship sheet's width and an
        // eighth of its height, and copies the ship's frame once.
        bulletX = Ship.posX + (GameCanvas.imgShip.getWidth() / 16);
        bulletY = Ship.posY + (GameCanvas.imgShip.getHeight() / 8);
        frameNo = Ship.frameNo;
        spriteBullet.setVisible(true);
        collision = false;
    }

    public void createSprite() {
        spriteBullet = new Sprite(GameCanvas.imgBullet, (GameCanvas.imgBullet.getWidth() / 8), (GameCanvas.imgBullet.getHeight() / 4));
    }

    public void firePressed() {
    }

    public void fireReleased() {
    }

    public void draw(Graphics g) {
        if (fire) {
            spriteBullet.setFrame(frameNo);
            spriteBullet.setPosition(bulletX, bulletY);
            spriteBullet.paint(g);
        }
    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationBullet_2(this), 1, 100);
        }
    }

    synchronized void accelerate() {
        if (GameCanvas.beginGame && fire) {
          // With frameNo 8 the offset is (-8, 0), so the shot moves 8 px left per tick.
          bulletX += Bullet.directions[frameNo][0];
            bulletY += Bullet.directions[frameNo][1];
            
            // The play area is inset 50 px at top and bottom, adjusted by
            // GameCanvas.AdsHeightDisplacement, and the right limit allows for one frame width of
            // the bullet sheet.
            if ((bulletY < 50 - GameCanvas.AdsHeightDisplacement - 1) || (bulletY > screenH - 50 + GameCanvas.AdsHeightDisplacement - (GameCanvas.imgBullet.getHeight()))
                    || (bulletX < 0) || (bulletX > screenW - (GameCanvas.imgBullet.getWidth() / 8))) {
                outerSpace();
            }


            if (collision) 
            {
                outerSpace();
            }

        }
    }

    // Parks the bullet off screen and allows the ship to fire again
    void outerSpace() {
        fire = false;
        Ship.handleOk = true;
        bulletX = 3 * (screenH);
        bulletY = 3 * (screenH);
        spriteBullet.setVisible(true);
        collision = false;
    }
}
