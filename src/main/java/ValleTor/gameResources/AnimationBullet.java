package ValleTor.gameResources;

import java.util.TimerTask;

/**
 * Timer task that advances one Bullet for each tick.
 */
class AnimationBullet extends TimerTask {

    Bullet bullet;

    public AnimationBullet(Bullet bullet) {
        this.bullet = bullet;
    }

    public void run() {
        // Runs on the Timer's thread, not on the UI event thread.
        bullet.accelerate();
    }
}
