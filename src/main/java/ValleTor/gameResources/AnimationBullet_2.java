/*
 * Timer task that advances one Bullet_2 by calling its accelerate on every tick.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationBullet_2 extends TimerTask {

    Bullet_2 bullet;

    public AnimationBullet_2(Bullet_2 bullet) {
        this.bullet = bullet;
    }

    public void run() {
        bullet.accelerate();
    }
}
