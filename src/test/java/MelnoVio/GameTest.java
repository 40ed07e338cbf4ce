/*
 * Drives the running MIDlet through Host, which starts it once for the whole class, so every test
 * shares the static state of GameCanvas, Ship and Coins and begins with Host.play or
 * Host.startRound to reset a round. A test arranges its case by writing statics or private fields
 * directly. It then sends keys and taps through the emulator's input and checks fields, the log of
 * host and sound calls, or single pixels painted into an off-screen image. Play advances on timer
 * threads, so checks of motion or timing pause or waitFor with a limit.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

import ValleTor.gameResources.Ammo;
import ValleTor.gameResources.Coins;
import ValleTor.gameResources.Enemy;
import ValleTor.gameResources.Ship;

/**
 * The game screen's jobs, played through the MIDlet as it runs in MicroEmulator. Collisions are
 * tested at heading 8 (the ship moving left): the host's pixel test fails for headings 16 to 31.
 */
public class GameTest {

    /**
     * Colours that Host.pixel returns at 120, 100: READY while the ready screen is shown, PAUSE
     * once play is paused.
     */
    static final int READY = 0x28A028;
    static final int PAUSE = 0x787878;
    /**
     * The entries that Host.record logs when each of the four wrapped sounds is stopped, named by
     * the labels that startToMenu gives them.
     */
    static final String[] STOPS = {"stop music", "stop fire", "stop blast", "stop game over"};
    GameCanvas game;

    @BeforeClass
    public static void startMidlet() {
        Host.startToMenu();
    }

    @Before
    public void setUp() {
        game = Host.midlet.GC;
    }

    Enemy enemy(int i) {
        return ((Enemy[]) Host.get(game.con, "objEnemyShips"))[i];
    }

    @Test
    public void startingARoundResetsItShowsReadyThenPlaysWithMusic() throws Exception {
        // These values are made dirty first so that the checks below show the round resetting
        // them: score to 1, and the ship to 120 - 16, 160 - 16.
        GameCanvas.score = 4200;
        Ship.posX = 0;
        Host.log.clear();
        Host.startRound();
        assertEquals(1, (int) GameCanvas.score);
        assertEquals(120 - 16, Ship.posX);
        assertEquals(160 - 16, Ship.posY);
        assertTrue(GameCanvas.boolready);
        assertFalse(GameCanvas.beginGame);
        assertEquals(READY, Host.pixel(game, 120, 100));
        // Play has not begun after 700 ms but must begin within 1.5 s more, so the ready delay
        // after startRound returns lies between 0.7 and about 2.2 seconds.
        Host.pause(700);
        assertFalse(GameCanvas.beginGame);
        Host.waitFor(() -> GameCanvas.beginGame, 1500);
        assertNotEquals(READY, Host.pixel(game, 120, 100));
        assertTrue(Host.log.toString(), Host.log.contains("start music"));
    }

    @Test
    public void steeringTurnsTheShipWhileHeld() {
        Host.play();
        // Triples of AWT key, typed character and expected sign of the frame change: 4 and F raise
        // frameNo, and 6 and H lower it.
        int[] presses = {KeyEvent.VK_4, '4', +1, KeyEvent.VK_6, '6', -1, KeyEvent.VK_F, 'f', +1, KeyEvent.VK_H, 'h', -1};
        for (int i = 0; i < presses.length; i += 3) {
            int frame = Ship.frameNo;
            Host.hold(presses[i], (char) presses[i + 1]);
            Host.pause(400);
            Host.release(presses[i], (char) presses[i + 1]);
            int turned = (Ship.frameNo - frame) * presses[i + 2];
            assertTrue("turned " + turned + " by " + (char) presses[i + 1], turned >= 2 && turned <= 6);
            frame = Ship.frameNo;
            Host.pause(300);
            // Once the key is released, the frame must stay put for 300 ms.
            assertEquals(frame, Ship.frameNo);
        }
        // Pointer holds at x 20 and x 220, with the same signs as the keys.
        int[] thirds = {20, +1, 220, -1};
        for (int i = 0; i < thirds.length; i += 2) {
            int frame = Ship.frameNo;
            Host.press(thirds[i], 160);
            Host.pause(400);
            Host.lift(thirds[i], 160);
            int turned = (Ship.frameNo - frame) * thirds[i + 1];
            assertTrue("turned " + turned + " at x " + thirds[i], turned >= 2 && turned <= 6);
        }
    }

    /** At heading 8 every step is 8 to the left: the world scrolls, the ship stays. */
    @Test
    public void theWorldScrollsAgainstTheHeading() {
        Host.play();
        Ship.frameNo = 8;
        Enemy enemy = enemy(0);
        enemy.virtualX_Enemy = -200;
        enemy.virtualY_Enemy = -200;
        Coins coin = (Coins) Host.get(game.con, "objCoin");
        Ammo ammo = (Ammo) Host.get(game.con, "objAmmo");
        int[] tiles = (int[]) Host.get(Host.get(game, "gameBackground"), "tileX");
        int[] before = {enemy.virtualX_Enemy, coin.virtualX_Coin, ammo.virtualX_Ammo, tiles[3], enemy.virtualY_Enemy, coin.virtualY_Coin};
        Host.pause(500);
        int[] after = {enemy.virtualX_Enemy, coin.virtualX_Coin, ammo.virtualX_Ammo, tiles[3], enemy.virtualY_Enemy, coin.virtualY_Coin};
        // Entries 0 to 3 are x positions, and each must drop by a multiple of 8. Entries 4 and 5
        // are y positions, which heading 8 leaves unchanged.
        for (int i = 0; i < 4; i++) {
            assertTrue(Arrays.toString(before) + " then " + Arrays.toString(after), after[i] < before[i] && (before[i] - after[i]) % 8 == 0);
        }
        assertEquals(before[4], after[4]);
        assertEquals(before[5], after[5]);
        assertEquals(120 - 16, Ship.posX);
        // A full screen on, the grid wraps back, and every tile keeps its place in it.
        Host.key(KeyEvent.VK_UP);
        // Play is paused, and every tile is shifted by the same amount so that tile 3 sits at
        // -232; for example, tile 3 at 8 gives a shift of 240. After 300 ms more of play, tile 3
        // must be past -232, which shows that the grid wrapped.
        int shift = tiles[3] + 232;
        for (int k = 0; k < 9; k++) {
            tiles[k] -= shift;
        }
        Host.key(KeyEvent.VK_DOWN);
        Host.pause(300);
        Host.key(KeyEvent.VK_UP);
        assertTrue("x " + tiles[3], tiles[3] > -232);
        for (int k = 0; k < 9; k++) {
            // k / 3 is the column: tiles 0 to 2 share x, tiles 3 to 5 sit 240 further right, and
            // tiles 6 to 8 sit 480 further right.
            assertEquals(Arrays.toString(tiles), tiles[0] + k / 3 * 240, tiles[k]);
        }
    }

    @Test
    public void fireKeysAndTheMiddleThirdFireFromTheRing() {
        Host.play();
        // Starting at 16, the four shots fill slots 16 to 19. The fifth shot then lands in slot 0
        // with the count at 1, so the ring holds 20.
        GameCanvas.bulletCount = 16;
        Host.key(KeyEvent.VK_5, '5');
        Host.key(KeyEvent.VK_G, 'g');
        Host.key(KeyEvent.VK_ENTER);
        Host.tap(120, 160);
        assertEquals(20, GameCanvas.bulletCount);
        for (int i = 16; i < 20; i++) {
            assertTrue("bullet " + i, game.con.bullet[i].fire);
        }
        Host.key(KeyEvent.VK_5, '5');
        assertEquals(1, GameCanvas.bulletCount);
        assertTrue(game.con.bullet[0].fire);
        assertTrue(Host.log.toString(), Host.log.contains("start fire"));
        // At heading 24 the shot leaves through the left edge, and is parked there.
        Host.waitFor(() -> !game.con.bullet[0].fire, 3000);
    }

    /** The 20th bullet of the ring meets an enemy on its way. */
    @Test
    public void aBulletThatMeetsAnEnemyBlastsItAndScores() {
        Host.play();
        Ship.frameNo = 8;
        Enemy enemy = enemy(0);
        enemy.virtualX_Enemy = 70;
        enemy.virtualY_Enemy = 0;
        GameCanvas.bulletCount = 19;
        Host.key(KeyEvent.VK_5, '5');
        // The score goes from 1 to 101, so a hit is worth 100.
        Host.waitFor(() -> GameCanvas.score == 101, 2000);
        assertTrue((Boolean) Host.get(enemy, "boolBlast"));
        Host.waitFor(() -> !(Boolean) Host.get(enemy, "boolBlast"), 2000);
        // After the blast, the enemy's screen position must be at or beyond an edge of the 240 by
        // 320 screen, and the score must not rise again.
        assertTrue("x " + enemy.X[0], enemy.X[0] <= 0 || enemy.X[0] >= 240);
        assertTrue("y " + enemy.Y[0], enemy.Y[0] <= 0 || enemy.Y[0] >= 320);
        assertEquals(101, (int) GameCanvas.score);
    }

    /** Paused, the coin stays on the ship until the host's pixel test reaches its frame 0. */
    @Test
    public void meetingAShownCoinScoresOnce() {
        Host.play();
        Ship.frameNo = 8;
        Host.key(KeyEvent.VK_UP);
        Coins coin = (Coins) Host.get(game.con, "objCoin");
        Host.set(coin, "boolShow", true);
        Coins.incrementScore = true;
        // The coin is placed 8 pixels right of and below the ship's position.
        Host.set(coin, "realX", Ship.posX + 8);
        Host.set(coin, "realY", Ship.posY + 8);
        // The score goes from 1 to 501, so the coin is worth 500. Two more seconds with the coin
        // still in place must not add it again.
        Host.waitFor(() -> GameCanvas.score == 501, 3000);
        Host.pause(2000);
        assertEquals(501, (int) GameCanvas.score);
    }

    @Test
    public void theAmmoTurnsOnTheSecondGunUntilItsTicksRunOut() {
        Host.play();
        Ship.frameNo = 8;
        Ammo ammo = (Ammo) Host.get(game.con, "objAmmo");
        Host.set(ammo, "boolHide", false);
        Host.set(ammo, "boolShow", true);
        ammo.virtualX_Ammo = 0;
        ammo.virtualY_Ammo = 0;
        Host.waitFor(() -> Ship.powerGun, 1000);
        // With the count at 0, the next shot lands in bullet_2 slot 0.
        GameCanvas.bulletCount_2 = 0;
        Host.key(KeyEvent.VK_5, '5');
        assertEquals(1, GameCanvas.bulletCount_2);
        assertTrue(game.con.bullet_2[0].fire);
        // The ammo is hidden for the rest of the round, its sprite left on the ship.
        Host.set(ammo, "boolShow", false);
        // Up to 16 seconds are allowed for the ticks to run out, and a further 500 ms checks that
        // the gun stays off.
        Host.waitFor(() -> !Ship.powerGun, 16000);
        Host.pause(500);
        assertFalse(Ship.powerGun);
        // Its shot left through the left edge long ago, and was parked there.
        assertFalse(game.con.bullet_2[0].fire);
        // With powerGun off, firing leaves bulletCount_2 at 1.
        Host.key(KeyEvent.VK_5, '5');
        assertEquals(1, GameCanvas.bulletCount_2);
    }

    @Test
    public void upAndDownPauseAndResumeAndAdSlotsOpenTheirLink() throws Exception {
        Host.play();
        Host.key(KeyEvent.VK_UP);
        assertFalse(GameCanvas.beginGame);
        assertEquals(PAUSE, Host.pixel(game, 120, 100));
        Host.key(KeyEvent.VK_ENTER);
        Host.key(KeyEvent.VK_DOWN);
        assertTrue(GameCanvas.beginGame);
        // Up pauses, Return opens the selected ad link, and Down resumes. The log shows music
        // stopped twice, one link request, then music started again.
        assertEquals("[stop music, stop music, platformRequest http://www.ads.example/, start music]", Host.log.toString());
        Host.key(KeyEvent.VK_DOWN);
        assertFalse(GameCanvas.beginGame);
        // Taps at y 300 and y 10 fall in the bottom and top ad bands, which makes three link
        // requests with the one from Return.
        Host.tap(100, 300);
        Host.tap(100, 10);
        assertEquals(3, Host.log.stream().filter("platformRequest http://www.ads.example/"::equals).count());
    }

    @Test
    public void leavingGoesToTheMenuAndStopsEverySound() {
        Host.play();
        // F2 leaves for the menu, and so does a tap at 230, 310 in the back corner; each must stop
        // all four sounds.
        Host.key(KeyEvent.VK_F2);
        Host.waitFor(() -> Host.current() == Host.midlet.MC);
        assertFalse(GameCanvas.beginGame);
        assertTrue(Host.log.toString(), Host.log.containsAll(Arrays.asList(STOPS)));
        Host.play();
        Host.tap(230, 310);
        Host.waitFor(() -> Host.current() == Host.midlet.MC);
        assertTrue(Host.log.toString(), Host.log.containsAll(Arrays.asList(STOPS)));
    }

    @Test
    public void aCanvasNotSizedForTheGameShowsTheNoticeAndIgnoresInput() throws Exception {
        Host.play();
        J2SEDeviceDisplay screen = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
        DisplayAccess display = MIDletBridge.getMIDletAccess(Host.midlet).getDisplayAccess();
        // The display is set to 320 by 240, so the canvas is the wrong shape. At 120, 200 it must
        // paint 0x191919, and play must be stopped.
        screen.setDisplayRectangle(new Rectangle(0, 0, 320, 240));
        display.sizeChanged();
        try {
            assertEquals(0x191919, Host.pixel(game, 120, 200));
            assertFalse(GameCanvas.beginGame);
            int shots = GameCanvas.bulletCount;
            Host.key(KeyEvent.VK_5, '5');
            Host.key(KeyEvent.VK_DOWN);
            // Input is ignored, so neither the shot count nor selectedMenu may change.
            assertEquals(shots, GameCanvas.bulletCount);
            assertEquals(1, game.selectedMenu);
        } finally {
            // The usual 240 by 320 screen is restored even when a check fails, because later tests
            // share this emulator. The game then returns paused.
            screen.setDisplayRectangle(new Rectangle(0, 0, 240, 320));
            display.sizeChanged();
        }
        assertEquals(PAUSE, Host.pixel(game, 120, 100));
    }

    @Test
    public void hidingStopsSoundsAndPausesAndStartAppShowsTheGameAgain() throws Exception {
        Host.play();
        // Making another Displayable current hides the canvas, which must stop play and the first
        // three sounds.
        Display.getDisplay(Host.midlet).setCurrent(new Form("Call"));
        Host.waitFor(() -> !GameCanvas.beginGame);
        assertTrue(Host.log.toString(), Host.log.containsAll(Arrays.asList(STOPS).subList(0, 3)));
        MIDletAccess access = MIDletBridge.getMIDletAccess(Host.midlet);
        // pauseApp and then startApp, called as the platform would call them, must make the game
        // canvas current again.
        access.pauseApp();
        access.startApp();
        Host.waitFor(() -> Host.current() == game);
    }
}
