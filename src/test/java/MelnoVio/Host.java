package MelnoVio;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;
import javax.swing.JPanel;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Runs the MIDlet in MicroEmulator with no window, on a 240x320 device, and plays it through the
 * host's own keys and pointer, as a person would in its window.
 */
class Host {

    /** What the MIDlet asked of the host: "open URL", "vibrate", "notifyDestroyed", "start music"... */
    static final List<String> log = new Vector<String>();
    static ApplicationMidlet midlet;

    /** Starts the MIDlet, as a phone does, and waits for its first screen. */
    static void start() {
        // The system class loader makes the MIDlet's statics the same ones the tests read. The
        // device is resizable so that a test can change its size.
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320",
                "MelnoVio.ApplicationMidlet"});
        midlet = ApplicationMidlet.instance;
        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        // The emulator and the device are swapped for recording proxies, so that platformRequest,
        // notifyDestroyed and vibrate reach the log.
        MIDletBridge.setMicroEmulator(record(MicroEmulator.class, host, "platformRequest notifyDestroyed"));
        final Device device = DeviceFactory.getDevice();
        DeviceFactory.setDevice(record(Device.class, device, "vibrate"));
        waitFor(() -> current() instanceof WrapperAd);
    }

    /** Starts the MIDlet and goes on from the ad page to the menu, with every sprite made. */
    static void startToMenu() {
        start();
        // F2 is the soft key that carries Continue.
        key(KeyEvent.VK_F2);
        waitFor(() -> current() == midlet.MC);
        Object[] enemies = (Object[]) get(midlet.GC.con, "objEnemyShips");
        // The last enemy's sprite is taken as the sign that all of them are made.
        waitFor(() -> get(enemies[enemies.length - 1], "spriteEnemy") != null);
        // Wrapped only once the players exist. Each one logs entries such as "start music" and
        // "stop music".
        midlet.GC.soundMusic = record(Player.class, midlet.GC.soundMusic, "start stop", "music");
        midlet.GC.soundFire = record(Player.class, midlet.GC.soundFire, "start stop", "fire");
        midlet.GC.soundBlast = record(Player.class, midlet.GC.soundBlast, "start stop", "blast");
        midlet.GC.soundGameOver = record(Player.class, midlet.GC.soundGameOver, "start stop", "game over");
    }

    /**
     * Goes to the menu and starts a round with Start Game. The coin stays off the screen for the
     * round unless a test places it: the host's pixel test throws, and the rest of that frame is
     * not drawn, while a coin frame other than 0 lies on the ship.
     */
    static void startRound() {
        midlet.StartMenuScreen();
        waitFor(() -> current() == midlet.MC);
        // Selects Start Game whatever a previous test left selected.
        midlet.MC.selectedMenu = 1;
        key(KeyEvent.VK_ENTER);
        waitFor(() -> current() == midlet.GC);
        Object coin = get(midlet.GC.con, "objCoin");
        set(coin, "boolHide", false);
        ((Sprite) get(coin, "spriteCoin")).setPosition(-100, -100);
    }

    /** Starts a round and waits for its play to begin. */
    static void play() {
        startRound();
        waitFor(() -> GameCanvas.beginGame);
        // Cleared once play begins, so each test sees only its own requests.
        log.clear();
    }

    /** Wraps a host object so that the named calls are logged, with the label or their argument. */
    @SuppressWarnings("unchecked")
    static <T> T record(Class<T> type, final T target, final String calls, final String... label) {
        return (T) Proxy.newProxyInstance(Host.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Padding with spaces matches whole names only, so "start" never matches "startApp".
            if ((" " + calls + " ").contains(" " + method.getName() + " ")) {
                // With a label the entry reads "start music". Otherwise it shows the first
                // argument, with a MIDletContext logged as blank and the trailing space trimmed.
                Object detail = label.length > 0 ? label[0] : args[0] instanceof MIDletContext ? "" : args[0];
                log.add((method.getName() + " " + detail).trim());
            }
            // Every call is passed on to the real object, logged or not.
            return method.invoke(target, args);
        });
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Reads a field that the game keeps to itself. */
    static Object get(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field field(Object owner, String name) {
        try {
            // getDeclaredField sees only the object's own class, not its superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    /** The colour, as 0xRRGGBB, that the canvas paints at x, y. */
    static int pixel(Canvas canvas, int x, int y) throws Exception {
        Image shot = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        // Calls paint directly into an off-screen image, so the result does not wait for a
        // repaint.
        java.lang.reflect.Method paint = canvas.getClass().getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        paint.invoke(canvas, shot.getGraphics());
        int[] rgb = new int[1];
        shot.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is dropped so the value compares with 0xRRGGBB constants.
        return rgb[0] & 0xFFFFFF;
    }

    private static J2SEInputMethod input() {
        return (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
    }

    private static J2SEButton button(int awtKey, char ch) {
        // The emulator maps a host KeyEvent to a device button. The panel only serves as the
        // event's source.
        return input().getButton(new KeyEvent(new JPanel(), KeyEvent.KEY_PRESSED, 0, 0, awtKey, ch));
    }

    /** Holds a key down; ch is the character it types, or 0 for keys that type none. */
    static void hold(int awtKey, char ch) {
        input().buttonPressed(button(awtKey, ch), ch);
        // The 50 ms gives the MIDlet time to handle the event before the next step.
        pause(50);
    }

    static void release(int awtKey, char ch) {
        input().buttonReleased(button(awtKey, ch), ch);
        pause(50);
    }

    /** Presses and releases a key: Return is select, F1 and F2 the soft keys. */
    static void key(int awtKey) {
        key(awtKey, (char) 0);
    }

    static void key(int awtKey, char ch) {
        hold(awtKey, ch);
        release(awtKey, ch);
    }

    static void press(int x, int y) {
        input().pointerPressed(x, y);
        pause(50);
    }

    static void lift(int x, int y) {
        input().pointerReleased(x, y);
        pause(50);
    }

    static void tap(int x, int y) {
        press(x, y);
        lift(x, y);
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits up to five seconds for the condition. */
    static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 5000);
    }

    static void waitFor(BooleanSupplier condition, long millis) {
        // Polls every 50 ms. The limit counts only the sleeps, not the time the condition takes.
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 50) {
            pause(50);
        }
        // Checked once more after the last sleep. A failure reports the current screen and the
        // log.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out; the screen is " + current() + ", the host was asked " + log);
        }
    }
}
