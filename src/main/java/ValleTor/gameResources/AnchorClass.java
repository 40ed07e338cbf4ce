package ValleTor.gameResources;

import javax.microedition.lcdui.Graphics;

/**
 * Turns an anchor point, with Graphics' anchor values, into the top-left corner of a frame of the
 * given size.
 */
public class AnchorClass {

    public static int createPos_X(int x, int size, int anchor) {
        // HCENTER is tested before RIGHT. For example, x 100 with size 30 and HCENTER gives 85.
        if ((anchor & Graphics.HCENTER) != 0) {
            return x - size / 2;
        }
        if ((anchor & Graphics.RIGHT) != 0) {
            return x - size;
        }
        // LEFT, or no horizontal flag, keeps x as it is.
        return x;
    }

    public static int createPos_Y(int y, int size, int anchor) {
        if ((anchor & Graphics.VCENTER) != 0) {
            // VCENTER is tested before BOTTOM. Any other flag, BASELINE included, keeps y as the
            // top.
            return y - size / 2;
        }
        if ((anchor & Graphics.BOTTOM) != 0) {
            return y - size;
        }
        return y;
    }
}
