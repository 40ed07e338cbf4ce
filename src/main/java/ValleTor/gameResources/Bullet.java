/*
 * Moves a single shot fired by the ship. resetItems places the shot at the ship and copies the
 * ship's rotation frame. A timer then calls accelerate every 100 ms to step the shot against that
 * frame's offset. outerSpace parks the shot off screen when it leaves the play area or has
 * collided, and a collision first adds 100 points to GameCanvas.score.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {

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

    public Bullet(Concept con) {
        this.con = con;
        powerGun = false;
        // Parked start position three screen heights along both axes, outside the screen, matching
        // the position outerSpace uses.
        bulletX = 3 * (screenH);
        bulletY = 3 * (screenH);
    }

    public void resetItems() {
        fire = false;
        bulletX = Ship.posX + (GameCanvas.imgShip.getWidth() / 16);
        bulletY = Ship.posY + (GameCanvas.imgShip.getHeight() / 8);
        // The heading is captured once, so later ship turns do not bend the shot.
        frameNo = Ship.frameNo;
        spriteBullet.setVisible(true);
        collision = false;
    }

    public void createSprite() {
        // The sheet is cut into 8 columns by 4 rows, and draw selects the frame by the captured
        // frameNo.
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
            AnimationTimer.schedule(new AnimationBullet(this), 1, 100);
        }
    }

    synchronized void accelerate() {
        if (GameCanvas.beginGame && fire) {
          // Subtracting the offset sends the shot opposite to the way the same table moves the
          // background; frameNo 0 moves it 8 px down per tick.
          bulletX -= directions[frameNo][0];
            bulletY -= directions[frameNo][1];
            
            // The bullet is parked once it leaves the play area through any edge; a frame is an
            // eighth of the sheet's width.
            if ((bulletY < 50 - GameCanvas.AdsHeightDisplacement - 1) || (bulletY > screenH - 50 + GameCanvas.AdsHeightDisplacement - (GameCanvas.imgBullet.getHeight()))
                    || (bulletX < 0) || (bulletX > screenW - (GameCanvas.imgBullet.getWidth() / 8))) {
                outerSpace();
            }


            // A shot that left the area on this tick was already parked by outerSpace, which
            // cleared collision, so it scores nothing.
            if (collision) 
            {
                collision = false;

                GameCanvas.score = GameCanvas.score + 100;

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
