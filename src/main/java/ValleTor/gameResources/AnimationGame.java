/*
 * Timer task that advances one Enemy by calling its accelerate on every tick.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationGame extends TimerTask {

    Enemy  enemy;

    public AnimationGame(Enemy enemy) {
        this.enemy = enemy;
    }

    public void run() {
        enemy.accelerate();
        
    }
}
