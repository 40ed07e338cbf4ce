/*
 * Timer task that calls Ship.animate on every tick of its timer.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationShip extends TimerTask {

    Ship ship;

    public AnimationShip(Ship ship) {
        this.ship = ship;
    }

    public void run() {
        ship.animate();

    }
}
