/*
 * Draws a 3x3 grid of identical tiles and scrolls it with the ship. startTimer schedules an
 * AnimationBackground task every 100 ms. accelerate shifts every tile by the offset for
 * Ship.frameNo, then snaps the rows or columns back to their start once a reference tile has
 * drifted a full screen. createSprite and setCoordinates must both run before drawTiles or
 * accelerate, because they allocate the sprite and position arrays.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background {

    Sprite spriteTiles[];
    int dx, dy;
    /**
     * Tile count; the loops use it, while the wrap code in accelerate hardcodes a 3x3 layout, so
     * the two must agree at 9.
     */
    int MaxBackground = 9;
    Timer AnimationTimer;
    public static int scrollSpeed = 1;
    int[] tileX ,tileY;
    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    // Movement offsets per ship rotation frame
    int[][] directions = {
        {0, -8}, {-1, -7}, {-2, -6}, {-3, -5}, {-4, -4}, {-5, -3}, {-6, -2}, {-7, -1}, {-8, 0}, {-7, 1}, {-6, 2}, {-5, 3}, {-4, 4},
        {-3, 5}, {-2, 6}, {-1, 7}, {0, 8}, {1, 7}, {2, 6}, {3, 5}, {4, 4},
        {5, 3}, {6, 2}, {7, 1}, {8, 0}, {7, -1}, {6, -2}, {5, -3}, {4, -4}, {3, -5}, {2, -6}, {1, -7}, {0, -8}
    };
    /**
     * Direction flags set by the move methods, with exactly one true after any of them; accelerate
     * steers by Ship.frameNo and does not read them.
     */
    boolean boolRight, boolLeft, boolUp, boolDown;

    public Background() {
    }

    public void reset() {
        boolDown = false;
        boolLeft = false;
        boolRight = false;
        boolUp = false;
    }

    /**
     * The img argument is not used; every tile gets a single-frame sprite of
     * GameCanvas.imgBackground_1.
     */
    public void createSprite(Image img) {
        spriteTiles = new Sprite[MaxBackground];
        for (int i = 0; i < MaxBackground; i++) {
            spriteTiles[i] = new Sprite(GameCanvas.imgBackground_1, GameCanvas.imgBackground_1.getWidth(), GameCanvas.imgBackground_1.getHeight());
        }
    }

    // Lays the tiles out as a 3x3 grid starting one tile above and left of the screen
    public void setCoordinates() {
        // Index k = 3 * column + row, so tiles 0 to 2 form the left column. With a 100 by 100
        // tile, the columns sit at x -100, 0 and 100 and each column's rows at y -100, 0 and 100.
        // That puts tile 1 at (-100, 0) and tile 3 at (0, -100).
        MaxBackground = 9;
        tileX = new int[MaxBackground];
        tileY = new int[MaxBackground];
         int temp_back = -GameCanvas.imgBackground_1.getHeight();
        int tempBgWidth = -GameCanvas.imgBackground_1.getWidth();
        int k = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                tileY[k] = temp_back;
                temp_back+=GameCanvas.imgBackground_1.getHeight();
                
                tileX[k] = tempBgWidth;
                k++;
            }
            temp_back = -GameCanvas.imgBackground_1.getHeight();
            tempBgWidth += GameCanvas.imgBackground_1.getWidth();
        }
        
    }

    public void drawTiles(Graphics g) {

        for (int i = 0; i < MaxBackground; i++) {
            spriteTiles[i].setFrame(0);
            spriteTiles[i].setPosition(tileX[i], tileY[i]);
            spriteTiles[i].paint(g);
        }

    }

    public void moveUp() {
        boolDown = false;
        boolLeft = false;
        boolRight = false;
        boolUp = true;
    }

    public void moveDown() {
        boolDown = true;
        boolLeft = false;
        boolRight = false;
        boolUp = false;
    }

    public void moveLeft() {
        boolDown = false;
        boolLeft = true;
        boolRight = false;
        boolUp = false;
    }

    public void moveRight() {
        boolDown = false;
        boolLeft = false;
        boolRight = true;
        boolUp = false;
    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // Starts after 1 ms and repeats every 100 ms; the null check keeps repeated calls from
            // adding more timers.
            AnimationTimer.schedule(new AnimationBackground(this), 1, 100);
        }
    }

    // Scrolls the tiles with the ship and wraps the grid once it has moved a full screen
    void accelerate() {
            // Tiles move along the heading offset, so with Ship.frameNo 8 each tile shifts by (-8,
            // 0) per tick.
            if (GameCanvas.beginGame) {
                for (int i = 0; i < MaxBackground; i++) {
                    tileY[i] = tileY[i] + directions[Ship.frameNo][1];
                    tileX[i] = tileX[i] + directions[Ship.frameNo][0];
                }

    // The grid is wrapped only after every tile has moved, so all tiles keep the same step.
    // Tile 1 is the reference for rows. Once it has drifted a full screen height, only Y is reset
    // to the starting rows, and X is left alone.
    if(tileY[1] >= screenH )
    {
         int temp_back = -GameCanvas.imgBackground_1.getHeight();
         int k=0;
         for(int l=0;l<3;l++)
         {
            for (int j = 0; j < 3; j++) 
            {
                tileY[k] = temp_back;
                temp_back+=GameCanvas.imgBackground_1.getHeight();

                k++;
            } 
            
            temp_back = -GameCanvas.imgBackground_1.getHeight();
         }
    }

    // Same row reset for upward drift, once tile 1 is a full screen height above its starting y of
    // 0.
    if(tileY[1] <= -screenH)
    {
        int temp_back = -GameCanvas.imgBackground_1.getHeight();
         int k=0;
         for(int l=0;l<3;l++)
         {
            for (int j = 0; j < 3; j++) 
            {
                tileY[k] = temp_back;
                temp_back+=GameCanvas.imgBackground_1.getHeight();

                k++;
            } 
            
            temp_back = -GameCanvas.imgBackground_1.getHeight();
         }
    }

    // Tile 3 is the reference for columns. Once it has moved a full screen width to the right,
    // every column returns to its starting x and Y is left alone.
    if(tileX[3] >= screenW )
    {
        int tempBgWidth = -GameCanvas.imgBackground_1.getWidth();
         
        int k=0;
         for(int l=0;l<3;l++)
         {
            for (int j = 0; j < 3; j++) 
            {
                tileX[k] = tempBgWidth;

                k++;
            } 
            tempBgWidth+=GameCanvas.imgBackground_1.getWidth();
         }
    }

    // Same column reset for leftward drift.
    if(tileX[3] <= -screenW)
    {
        int tempBgWidth = -GameCanvas.imgBackground_1.getWidth();
        
        int k=0;
         for(int l=0;l<3;l++)
         {
            for (int j = 0; j < 3; j++) 
            {
                tileX[k] = tempBgWidth;

                k++;
            } 
            tempBgWidth+=GameCanvas.imgBackground_1.getWidth();
         }
    }

            }
    }
}
