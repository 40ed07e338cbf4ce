/*
 * Walks the MIDlet through the start chain and the menu by keys and taps sent through Host: ad
 * page, loading canvas, menu, game, help, about, the ad slots and exit. The MIDlet and the static
 * started flag carry over between tests, so each test after the first is first put back on the
 * menu with item 1 selected. The a_ test must run first, as only it sees the ad page left current
 * by Host.start, and z_ must run last, as it ends the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The start chain and the menu, through the MIDlet as it runs in MicroEmulator. The tests run in
 * name order: the first one starts the MIDlet, the last one ends it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartChainTest {

    static final String AD_URL = "http://www.ads.example/";
    /**
     * False only before the first test, so backToMenu leaves the ad page current for a_ and resets
     * to the menu before every later test.
     */
    static boolean started;
    MenuCanvas menu;

    @BeforeClass
    public static void startMidlet() {
        Host.start();
    }

    @Before
    public void backToMenu() {
        menu = Host.midlet.MC;
        if (started) {
            // Item 1 is Start game, as b_ shows; DOWN from it reaches help (2), about (3) and exit
            // (4), and UP reaches the ad slots 0 and 5.
            Host.midlet.StartMenuScreen();
            menu.Currentscreen = menu.MScreen;
            menu.selectedMenu = 1;
            Host.waitFor(() -> Host.current() == menu);
        }
        started = true;
        // Cleared after the reset, so each test sees only the calls it caused.
        Host.log.clear();
    }

    @Test
    public void a_adPageThenLoadingThenMenu() {
        WrapperAd adPage = (WrapperAd) Host.current();
        assertEquals(1, adPage.size());
        // The ad request is answered with an error, and the menu then uses the same image object
        // as addImg1 and the AD_URL link.
        assertSame(MenuCanvas.addImg, MenuCanvas.addImg1);
        assertEquals(AD_URL, MenuCanvas.addURL);
        // F2 on the ad page goes to the loading canvas, which later gives way to the menu, screen
        // number 1.
        Host.key(KeyEvent.VK_F2);
        assertTrue(Host.current() instanceof LoadingCanvas);
        Host.waitFor(() -> Host.current() == menu);
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }

    @Test
    public void b_startGameOpensTheGame() {
        Host.key(KeyEvent.VK_ENTER);
        Host.waitFor(() -> Host.current() == Host.midlet.GC);
        assertEquals(2, ApplicationMidlet.ScreenNo);
        assertTrue(GameCanvas.boolready);
    }

    @Test
    public void c_helpShowsWrappedTextAndGoesBack() {
        Host.key(KeyEvent.VK_DOWN);
        Host.key(KeyEvent.VK_ENTER);
        assertEquals(menu.HScreen, menu.Currentscreen);
        // Helparray stays null until the help screen is painted, so a paint is asked for and
        // awaited before the rows are read.
        menu.repaint();
        Host.waitFor(() -> menu.help.Helparray != null);
        String[] rows = menu.help.Helparray;
        assertEquals("How to use application:", rows[0]);
        assertEquals("1. Launch application by clicking the", rows[1]);
        assertEquals("app icon.", rows[2]);
        assertEquals("5. Collect the ammo to shoot from bonus", rows[5]);
        assertEquals("cannon", rows[6]);
        // Every wrapped row must fit the canvas width in the help font.
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], menu.help.HelpFont.stringWidth(rows[i]) <= Constants.CANVAS_WIDTH);
        }
        Host.key(KeyEvent.VK_F2);
        assertEquals(menu.MScreen, menu.Currentscreen);
        Host.key(KeyEvent.VK_ENTER);
        assertEquals(menu.HScreen, menu.Currentscreen);
        // A tap at the bottom right corner leaves help, as F2 does.
        Host.tap(230, 310);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    /** A word wider than the row gets a row of its own. */
    @Test
    public void d_helpGivesAWordWiderThanTheRowARowOfItsOwn() {
        Font font = Font.getDefaultFont();
        // The limit is the width of "Supercal", narrower than the long word, so that word cannot
        // share a row and is not split, while "a b" and "c d" each stay whole.
        String[] rows = HelpScreen.getTextRows("a b Supercalifragilistic c d", font, font.stringWidth("Supercal"));
        assertEquals("[a b, Supercalifragilistic, c d]", java.util.Arrays.toString(rows));
    }

    @Test
    public void e_aboutOpensThePrivacyLinkAndGoesBack() {
        Host.key(KeyEvent.VK_DOWN);
        Host.key(KeyEvent.VK_DOWN);
        Host.key(KeyEvent.VK_ENTER);
        assertEquals(menu.AScreen, menu.Currentscreen);
        Host.key(KeyEvent.VK_ENTER);
        // ENTER on the about screen and the tap above y 270 by one font height both request the
        // privacy link, which gives two log entries.
        Host.tap(120, 270 - menu.about.Aboutfont.getHeight());
        assertEquals("[platformRequest http://www.acmegames.example/privacy-policy.html, "
                + "platformRequest http://www.acmegames.example/privacy-policy.html]", Host.log.toString());
        Host.key(KeyEvent.VK_F2);
        assertEquals(menu.MScreen, menu.Currentscreen);
        Host.key(KeyEvent.VK_ENTER);
        Host.tap(230, 310);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void f_adSlotsOpenTheirLinks() {
        // UP from item 1 gives slot 0, and UP again wraps to slot 5; both ENTERs and the taps at
        // the top and bottom edge each log one request for AD_URL, four in all.
        Host.key(KeyEvent.VK_UP);
        assertEquals(0, menu.selectedMenu);
        Host.key(KeyEvent.VK_ENTER);
        Host.key(KeyEvent.VK_UP);
        assertEquals(5, menu.selectedMenu);
        Host.key(KeyEvent.VK_ENTER);
        Host.tap(100, 10);
        Host.tap(100, 300);
        assertEquals(4, Host.log.size());
        assertTrue(Host.log.toString(), Host.log.stream().allMatch(("platformRequest " + AD_URL)::equals));
        // Opening a link leaves the menu as the current display.
        assertSame(menu, Host.current());
    }

    @Test
    public void g_tappingAnItemRunsIt() {
        // A tap at y 180 opens About and a tap at y 90 starts the game.
        Host.tap(120, 180);
        assertEquals(menu.AScreen, menu.Currentscreen);
        Host.key(KeyEvent.VK_F2);
        Host.tap(120, 90);
        Host.waitFor(() -> Host.current() == Host.midlet.GC);
    }

    @Test
    public void z_exitEndsTheMidlet() {
        // Three DOWNs from item 1 reach exit (4), which only calls notifyDestroyed.
        Host.key(KeyEvent.VK_DOWN);
        Host.key(KeyEvent.VK_DOWN);
        Host.key(KeyEvent.VK_DOWN);
        Host.key(KeyEvent.VK_ENTER);
        assertEquals("[notifyDestroyed]", Host.log.toString());
    }
}
