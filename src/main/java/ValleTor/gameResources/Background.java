package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A 3x3 grid of identical tiles that scrolls against the ship's heading.
 */
public class Background {

    Sprite spriteRoad[];
    int dx, dy;
    /**
     * Tile count for the 3x3 grid; setCoordinates and the wrap logic assume 9.
     */
    int MaxBackground = 9;
    Timer AnimationTimer;
    public static int roadSpeed = 1;
    int[] tunnel_Background_X ,tunnel_Background_Y;
    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    // Movement offsets per ship rotation frame
    int[][] directions = {
        {0, -8}, {-1, -7}, {-2, -6}, {-3, -5}, {-4, -4}, {-5, -3}, {-6, -2}, {-7, -1}, {-8, 0}, {-7, 1}, {-6, 2}, {-5, 3}, {-4, 4},
        {-3, 5}, {-2, 6}, {-1, 7}, {0, 8}, {1, 7}, {2, 6}, {3, 5}, {4, 4},
        {5, 3}, {6, 2}, {7, 1}, {8, 0}, {7, -1}, {6, -2}, {5, -3}, {4, -4}, {3, -5}, {2, -6}, {1, -7}, {0, -8}
    };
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
     * The img argument is ignored; every tile uses imgBackground_1.
     */
    public void createSprite(Image img) {
        spriteRoad = new Sprite[MaxBackground];
        for (int i = 0; i < MaxBackground; i++) {
            spriteRoad[i] = new Sprite(GameCanvas.imgBackground_1, GameCanvas.imgBackground_1.getWidth(), GameCanvas.imgBackground_1.getHeight());
        }
    }

    // Lays the tiles out as a 3x3 grid starting one tile above and left of the screen
    public void setCoordinates() {
        MaxBackground = 9;
        tunnel_Background_X = new int[MaxBackground];
        tunnel_Background_Y = new int[MaxBackground];
         int temp_back = -GameCanvas.imgBackground_1.getHeight();
        int tempBgWidth = -GameCanvas.imgBackground_1.getWidth();
        int k = 0;
        // Column-major order: k = i*3 + j, with i the column and j the row. Index 1 is column 0,
        // middle row (y starts at 0); index 3 is column 1, top row (x starts at 0).
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                tunnel_Background_Y[k] = temp_back;
                temp_back+=GameCanvas.imgBackground_1.getHeight();
                
                tunnel_Background_X[k] = tempBgWidth;
                k++;
            }
            temp_back = -GameCanvas.imgBackground_1.getHeight();
            tempBgWidth += GameCanvas.imgBackground_1.getWidth();
        }
        
    }

    public void drawRoad(Graphics g) {

        for (int i = 0; i < MaxBackground; i++) {
            spriteRoad[i].setFrame(0);
            spriteRoad[i].setPosition(tunnel_Background_X[i], tunnel_Background_Y[i]);
            spriteRoad[i].paint(g);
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
            // Runs every 100 ms after a 1 ms delay, and is created only once.
            AnimationTimer.schedule(new AnimationBackground(this), 1, 100);
        }
    }

    // Scrolls the tiles with the ship and wraps the grid once it has moved a full screen
    void accelerate_1() {
            if (GameCanvas.beginGame) {
                for (int i = 0; i < MaxBackground; i++) {
                    tunnel_Background_Y[i] = tunnel_Background_Y[i] + directions[Ship.frameNo][1];
                    tunnel_Background_X[i] = tunnel_Background_X[i] + directions[Ship.frameNo][0];
                }

    // The grid is wrapped only after every tile has moved, so all tiles keep the same step.
    // Tile 1 is the reference for rows. Once it has drifted a full screen height, only Y is reset
    // to the starting rows, and X is left alone.
    if(tunnel_Background_Y[1] >= screenH )
    {
         int temp_back = -GameCanvas.imgBackground_1.getHeight();
         int k=0;
         for(int l=0;l<3;l++)
         {
            for (int j = 0; j < 3; j++) 
            {
                tunnel_Background_Y[k] = temp_back;
                temp_back+=GameCanvas.imgBackground_1.getHeight();

                k++;
            } 
            
            temp_back = -GameCanvas.imgBackground_1.getHeight();
         }
    }

    // Same Y reset for drift in the opposite direction.
    if(tunnel_Background_Y[1] <= -screenH)
    {
        int temp_back = -GameCanvas.imgBackground_1.getHeight();
         int k=0;
         for(int l=0;l<3;l++)
         {
            for (int j = 0; j < 3; j++) 
            {
                tunnel_Background_Y[k] = temp_back;
                temp_back+=GameCanvas.imgBackground_1.getHeight();

                k++;
            } 
            
            temp_back = -GameCanvas.imgBackground_1.getHeight();
         }
    }

    // Tile 3 is the reference for columns. Once it has drifted a full screen width, only X is
    // reset.
    if(tunnel_Background_X[3] >= screenW )
    {
        int tempBgWidth = -GameCanvas.imgBackground_1.getWidth();
         
        int k=0;
         for(int l=0;l<3;l++)
         {
            for (int j = 0; j < 3; j++) 
            {
                tunnel_Background_X[k] = tempBgWidth;

                k++;
            } 
            tempBgWidth+=GameCanvas.imgBackground_1.getWidth();
         }
    }

    // Same X reset for leftward drift.
    if(tunnel_Background_X[3] <= -screenW)
    {
        int tempBgWidth = -GameCanvas.imgBackground_1.getWidth();
        
        int k=0;
         for(int l=0;l<3;l++)
         {
            for (int j = 0; j < 3; j++) 
            {
                tunnel_Background_X[k] = tempBgWidth;

                k++;
            } 
            tempBgWidth+=GameCanvas.imgBackground_1.getWidth();
         }
    }

            }
    }
}
