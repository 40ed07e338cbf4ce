/*
 * Ends rounds in the running MIDlet through Host and checks what follows: the game-over frame, the
 * vibration and game-over log entries, the result page and its choices, and the best score in
 * MAXscore and the record store. endRound forces the end by setting the ship heading, the score
 * and the first enemy's position, then waits for boolGameOver. toResultPage then waits for the
 * result screen. Every test shares the one GameCanvas taken in startMidlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import ValleTor.gameResources.Enemy;
import ValleTor.gameResources.Ship;

/**
 * Game over, the result page and the best score, through the MIDlet as it runs in MicroEmulator.
 */
public class ResultPageTest {

    /**
     * RGB value expected at pixel (120, 100) once the game-over frame is drawn.
     */
    static final int GAME_OVER = 0xAA1E1E;
    static GameCanvas game;

    @BeforeClass
    public static void startMidlet() {
        Host.startToMenu();
        game = Host.midlet.GC;
    }

    /** Plays a round with this score that ends with the ship, at heading 8, meeting an enemy. */
    static void endRound(int score) {
        Host.play();
        Ship.frameNo = 8;
        GameCanvas.score = score;
        // The first enemy is put at virtual position 0,0, where the round is expected to end by
        // meeting the ship.
        Enemy enemy = ((Enemy[]) Host.get(game.con, "objEnemyShips"))[0];
        enemy.virtualX_Enemy = 0;
        enemy.virtualY_Enemy = 0;
        Host.waitFor(() -> GameCanvas.boolGameOver, 2000);
    }

    static void toResultPage(int score) {
        endRound(score);
        Host.waitFor(() -> game.CurrentScreen == game.RScreen, 2000);
    }

    @Test
    public void meetingAnEnemyEndsTheRoundAndTheResultPageFollows() throws Exception {
        // One thousand above the best so far, so it must become the new best: with MAXscore at 250
        // it is 1250.
        int best = (int) GameCanvas.MAXscore + 1000;
        endRound(best);
        assertEquals(GAME_OVER, Host.pixel(game, 120, 100));
        assertTrue(Host.log.toString(), Host.log.containsAll(Arrays.asList("vibrate 1000", "start game over")));
        assertEquals(best, (int) GameCanvas.MAXscore);
        // After 700 the game screen is still current; the result page must then come within the
        // further 1500.
        Host.pause(700);
        assertEquals(game.GScreen, game.CurrentScreen);
        Host.waitFor(() -> game.CurrentScreen == game.RScreen, 1500);
        assertTrue(Host.log.toString(), Host.log.contains("stop game over"));
    }

    @Test
    public void theResultPageChoicesWorkByKeyAndByTap() {
        // DOWN then ENTER returns to the menu, ENTER alone starts a new round with boolready set,
        // F2 returns to the menu, a tap at y 230 returns to the menu and a tap at y 190 starts a
        // new round.
        toResultPage(5);
        Host.key(KeyEvent.VK_DOWN);
        Host.key(KeyEvent.VK_ENTER);
        Host.waitFor(() -> Host.current() == Host.midlet.MC);

        toResultPage(5);
        Host.key(KeyEvent.VK_ENTER);
        assertEquals(game.GScreen, game.CurrentScreen);
        assertTrue(GameCanvas.boolready);

        toResultPage(5);
        Host.key(KeyEvent.VK_F2);
        Host.waitFor(() -> Host.current() == Host.midlet.MC);

        toResultPage(5);
        Host.tap(120, 230);
        Host.waitFor(() -> Host.current() == Host.midlet.MC);

        toResultPage(5);
        Host.tap(120, 190);
        assertEquals(game.GScreen, game.CurrentScreen);
        assertTrue(GameCanvas.boolready);
    }

    @Test
    public void theBestScoreIsReadBackFromTheRecordStore() {
        int best = (int) GameCanvas.MAXscore + 1000;
        endRound(best);
        // A new start of the MIDlet begins with no best score but the stored one.
        GameCanvas.MAXscore = 0;
        Host.startRound();
        assertEquals(best, (int) GameCanvas.MAXscore);
        // A lower score must leave the stored best alone, so after scoring 5 the read-back value
        // is still best.
        endRound(5);
        GameCanvas.MAXscore = 0;
        Host.startRound();
        assertEquals(best, (int) GameCanvas.MAXscore);
    }
}
