package ValleTor.gameResources;

import java.util.TimerTask;

/**
 * Timer task that scrolls the Background for each tick.
 */
class AnimationBackground extends TimerTask {

    Background background;

    public AnimationBackground(Background background) {
        this.background = background;
    }

    public void run() {
        // Runs on the Timer's thread, not on the UI event thread.
        background.accelerate();
    }
}
