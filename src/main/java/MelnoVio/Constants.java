package MelnoVio;

/**
 * The screen size that every layout value is worked out from.
 */
public class Constants {
    /**
     * MenuCanvas and the test snapshots take their sizes from here, not from the device.
     */
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
