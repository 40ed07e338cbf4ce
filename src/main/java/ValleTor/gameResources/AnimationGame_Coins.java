/*
 * Timer task that moves a Coins object on each tick. While GameCanvas.beginGame is set, it
 * alternates the coins between visible and hidden phases of 10000 / (2 * Ship.time) ticks each,
 * calling resetSprite when they reappear.
 */
package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationGame_Coins extends TimerTask {

    Coins coins;
    int show, hide, animate, count = 0;
    int counteAnimation;

    public AnimationGame_Coins(Coins coins) {
        this.coins = coins;
        show = 10000 / (2 * Ship.time);
        hide = 10000 / (2 * Ship.time);
        animate = 50 / Ship.time;
    }

    public void run() {

        coins.accelerate();

        if (coins.boolShow && GameCanvas.beginGame) {
            count++;
            if (count == show) {
                count = 0;
                coins.boolShow = false;
                coins.boolHide = true;
                coins.realX=0;
                coins.realY=0;
            }
        }
        // When the visible phase has just ended, this block runs in the same tick and counts that
        // tick, so the hidden phase ends after hide - 1 further ticks.
        if (coins.boolHide && GameCanvas.beginGame) {
            count++;
            if (count == hide) {
                count = 0;
                coins.boolShow = true;
                coins.boolHide = false;
                
                coins.resetSprite();
            }
        }
        
       
    }
}
