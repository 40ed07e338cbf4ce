/*
 * Timer task that moves an Ammo pickup on each tick. While GameCanvas.beginGame is set, it counts
 * ticks to cycle the pickup between a visible and a hidden phase, and calls resetSprite whenever
 * the pickup reappears.
 */
package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationGame_Ammo extends TimerTask {

    Ammo ammo;
    int show, hide, count = 0;

    public AnimationGame_Ammo(Ammo ammo) {
        this.ammo = ammo;
        // Tick counts assume the 2 * Ship.time period used by Ammo.startTimer: with Ship.time 50 a
        // tick is 100 ms, so show is 80 ticks and hide is 150.
        show = 8000 / (2 * Ship.time);
        hide = 15000 / (2 * Ship.time);
    }

    public void run() {
        ammo.accelerate();
        if (ammo.boolShow && GameCanvas.beginGame) {
            count++;
            if (count == show) {
                count = 0;
                ammo.boolShow = false;
                ammo.boolHide = true;
                ammo.realX=0;
                ammo.realY=0;
            }
        }
        if (ammo.boolHide && GameCanvas.beginGame) {
            count++;
            if (count == hide) {
                count = 0;
                ammo.boolShow = true;
                ammo.boolHide = false;
                
                ammo.resetSprite();
            }
        }
    }
}
