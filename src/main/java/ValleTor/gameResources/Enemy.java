package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Enemy that drifts opposite to the ship's heading and respawns off-screen when it leaves a
 * 3x3-screen area or finishes its blast.
 */
public class Enemy
{
	Sprite spriteEnemy;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	int MaxRow_man1=0,MaxCol_man1=0;
	public int faceX=0,faceY=0;
	
	GameCanvas GC;
	
	Timer AnimationTimer;
	Timer objectAnimation;
	
	public int[] X;
	public int[] Y;
	
	public static int maxPositions = 1;
	public int dx = 5;
	public int dy = 5;
	public int timeSpeed=10;
	
	Concept CO;
	
	int frameNo;
	int count;
	int realX=0;
	int realY=0;
	
	public int virtualX_Enemy;
	public int virtualY_Enemy;
	
	Image img;
	
	Virtual_X_Y objVirtualForEnemy;
	
	int index=0;
	int Enemy_Frame=0;
	
	Sprite Spriteblast;
	
	boolean boolBlast;
	int frameBlast=0;
	
	/**
	 * The first two columns give the per-heading step, as in Coins; the third column is the row
	 * index and is unused.
	 */
	int[][] directions=
		{
		{0 , -8,00},{-1, -7,01},{-2 ,-6,02},{-3 ,-5,03},{-4 ,-4,04},{-5 ,-3,05},{-6,-2,06},{-7,-1,07},
		{-8, 0,8},{-7, 1,9},{-6, 2,10},{-5, 3,11},{-4, 4,12},{-3, 5,13},{-2, 6,14},{-1, 7,15},
		{0 ,  8,16},{1,  7,17},{2,  6,18},{3 ,  5,19},{4 ,  4,20},{5 ,  3,21},{6,  2,22},{7,  1,23},
		{8, 0,24},{7 ,-1,25},{6 ,-2,26},{5 ,-3,27},{4 ,-4,28},{3 ,-5,29},{2,-6,30},{1,-7,31},
		{0 ,-8,32}
		};
	/**
	 * Column 0 maps Ship.frameNo to the sprite frame. Row 32 has only two entries, so only column
	 * 0 is valid for every heading.
	 */
	int[][] frames={
			{00, 8, 16, 24},{1, 9, 17, 23}, {2, 10, 18, 22}, {3, 11, 19, 21},{4, 12, 20 ,20},{5, 13,21, 19},{6, 14, 22 ,18},{7, 15, 23 ,17},
			{8, 16, 24 ,16},{9, 17, 25 ,15},{10, 18, 26 ,14},{11, 19, 27 ,13},{12, 20, 28 ,12},{13, 21, 29 ,11},{14, 22, 30 ,10},{15, 23, 31 ,9},
			{16, 24, 00 ,8},{17, 25, 01 ,7},{18, 26, 02 ,6},{19, 27, 03,  5},{20, 28, 04 ,4},{21, 29, 05 ,3},{22, 30, 06 ,2},{23, 31, 07 ,1},
			{24, 00, 8,0},{25, 01, 9,31},{26, 02, 10 ,30},{27, 03, 11 ,29},{28, 04, 12 ,28},{29, 05, 13 ,27},{30, 06, 14 ,26},{31, 07, 15 ,25},
			{32, 00}
		};
	
	/**
	 * The Concept argument is not stored, so CO stays null.
	 */
	public Enemy(Concept CO) 
	{
		maxPositions = 1;
		objVirtualForEnemy = new Virtual_X_Y();
	}
	void resetItems()
	{
		boolBlast = false;
		dx = 5;
		dy = 5;
		count=0;
		// This value is not read in the code shown.
		Enemy_Frame = 24;
		resetSprite();
	}
	void resetSprite()
	{
		// index is 1 to 5 after createSprite runs, so temp needs at least 6 slots. Before that it
		// is 0.
		int[] temp = new int[6];
		maxPositions = 1;
		frameBlast = 0;
		X = new int[maxPositions];
		Y = new int[maxPositions];
		X[0]=X[0]+10;
		ExactRandom_forX(temp);
		X[0]=temp[index];
		realX=X[0];
		ExactRandom_forY(temp);
		Y[0]=temp[index];
		realY=Y[0];
		// Applies the ship image's anchor offsets to the spawn point.
		realX = AnchorClass.createPos_X(realX,GameCanvas.imgShip.getWidth()/8, Graphics.HCENTER);
		realY = AnchorClass.createPos_Y(realY,GameCanvas.imgShip.getHeight()/4, Graphics.VCENTER);
		virtualX_Enemy = objVirtualForEnemy.getVirtualX(realX);
		virtualY_Enemy = objVirtualForEnemy.getVirtualY(realY);
	}
	/**
	 * index selects one of five enemy images (1 to 5); any other value leaves spriteEnemy unset.
	 */
	public void createSprite(int index)
	{
		this.index = index;
		Spriteblast = new Sprite(GameCanvas.imgBlast,GameCanvas.imgBlast.getWidth()/6,GameCanvas.imgBlast.getHeight());
		if(index==1)
		spriteEnemy = new Sprite(GameCanvas.imgEnemey_1,GameCanvas.imgEnemey_1.getWidth()/8,GameCanvas.imgEnemey_1.getHeight()/4);
		else if(index==2)
		spriteEnemy = new Sprite(GameCanvas.imgEnemey_2,GameCanvas.imgEnemey_2.getWidth()/8,GameCanvas.imgEnemey_2.getHeight()/4);
		else if(index==3)
		spriteEnemy = new Sprite(GameCanvas.imgEnemey_3,GameCanvas.imgEnemey_3.getWidth()/8,GameCanvas.imgEnemey_3.getHeight()/4);
		else if(index==4)
			spriteEnemy = new Sprite(GameCanvas.imgEnemey_4,GameCanvas.imgEnemey_4.getWidth()/8,GameCanvas.imgEnemey_4.getHeight()/4);
		else if(index==5)
			spriteEnemy = new Sprite(GameCanvas.imgEnemey_5,GameCanvas.imgEnemey_5.getWidth()/8,GameCanvas.imgEnemey_5.getHeight()/4);
	}
	public synchronized void draw(Graphics g)
	{
		if(!boolBlast)
		{
		spriteEnemy.setFrame(frames[Ship.frameNo][0]);
		spriteEnemy.setPosition(realX,realY);
		spriteEnemy.paint(g);
		}
		else
		{
			Spriteblast.setFrame(frameBlast);
			Spriteblast.setPosition(realX,realY);
			Spriteblast.paint(g);
		}
	}
	/**
	 * Synchronized because it runs on the timer thread while draw and collision checks use the
	 * same fields.
	 */
	synchronized void accelerate()
	{
		if(GameCanvas.beginGame)
		{
			
			Ship.virtualX_Ship = 0;
			Ship.virtualY_Ship = 0;
			virtualX_Enemy+=directions[Ship.frameNo][0];
			virtualY_Enemy+=directions[Ship.frameNo][1];
			
		}
		if(GameCanvas.beginGame)
		{
			realX = objVirtualForEnemy.getRealX(virtualX_Enemy);
			realY = objVirtualForEnemy.getRealY(virtualY_Enemy);
		}
		if(GameCanvas.beginGame)
		{
			// Respawns once the enemy leaves the band [-screenW, 2*screenW - frame width]. set
			// still uses the one-slot buffer.
			if(realX<-screenW || realX>2*screenW-GameCanvas.imgEnemey_1.getWidth()/8){set(X,Y);}
			if(realY<-screenH || realY>2*screenH-GameCanvas.imgEnemey_1.getHeight()/4){set(X,Y);}
		}
		
		if(boolBlast)
		{
			frameBlast++;
			// The blast strip has 6 frames (0 to 5); after the last one the enemy respawns.
			if(frameBlast>5)
			{
				frameBlast=0;	
				set(X,Y);
			}
		}
	}
	/**
	 * Clears the blast state before repositioning, so the next draw shows the ship sprite again.
	 */
	void set(int[] x,int[] y)
	{
		boolBlast = false;
		int[] buffer = new int[1];
		ExactRandom_forY(buffer);
		Y[0]=buffer[0];
		realY=Y[0];
		ExactRandom_forX(buffer);
		X[0]=buffer[0];
		realX=X[0];
		virtualX_Enemy = objVirtualForEnemy.getVirtualX(realX);
		virtualY_Enemy = objVirtualForEnemy.getVirtualY(realY);
		frameBlast = 0;
	}
	public void startTimer()
	{
		if(AnimationTimer == null)
		{
			AnimationTimer = new Timer();
			// The null check prevents a second timer when resetItems calls this on every reset.
			AnimationTimer.schedule(new AnimationGame(this), 2*Ship.time, 2*Ship.time);
		}
	}
	/**
	 * Picks distinct Y values in [-screenH, 2*screenH - frame height), rejecting 1 to screenH-1 so
	 * spawns begin off-screen. For example, with screenH 320 and a frame height of 30, the bounds
	 * are [-320, 610).
	 */
	public void ExactRandom_forY(int[] values) 
	{ 
      int i = 0; // Defining & assigning variables for future use 
      int temp_ = 2*screenH-GameCanvas.imgEnemey_1.getHeight()/4;
      boolean UnfilledArray = true; 
      boolean Found = false; 

      while (UnfilledArray)
      { 
       // Define RandomNumber to hold a new Random number 
    	  int RandomNumber = randam(-screenH, temp_);
 

       // Reject numbers already in the array or inside the visible screen 
           for(int j = 0; j < values.length; j++) 
           { 
               // The on-screen test is repeated for every slot j but does not depend on j.
               if ((values[j] == RandomNumber)|| (RandomNumber>0 && RandomNumber<screenH)) 
               { 
                   Found = true; // The number is taken or lies on screen 
                   break;
               } 
           } 
           if (Found) 
           { 
               Found = false; // If a match has already been found we must now reset Found to FALSE
           }
else 
           { 
               values[i] = RandomNumber; // If the RandomNumber has not already been selected then select it and continue to select additional RandomNumbers 
               i++; // Add to [i] to continue filling the Array if not yet filled 
           } 
           if (i > values.length - 1)  // If all the RandomNumbers have been selected then exit while statement 
           { 
               UnfilledArray = false; 
           } 
       } 
   } 
/**
 * Picks X values in the same way: off-screen, within [-screenW, 2*screenW - frame width).
 */
public void ExactRandom_forX(int[] values) 
{ 
  int i = 0; // Defining & assigning variables for future use 
  int temp_ = 2*screenW-GameCanvas.imgEnemey_1.getWidth()/8;
  boolean UnfilledArray = true; 
  boolean Found = false; 

  while (UnfilledArray)
  { 
   // Define RandomNumber to hold a new Random number 
	  int RandomNumber = randam(-screenW, temp_);

   // Reject numbers already in the array or inside the visible screen 
       for(int j = 0; j < values.length; j++) 
       { 
           if ((values[j] == RandomNumber)||(RandomNumber>0 && RandomNumber<screenW)) 
           { 
               Found = true; // The number is taken or lies on screen 
               break;
           } 
       } 
       if (Found) 
       { 
           Found = false; // If a match has already been found we must now reset Found to FALSE
       }
else 
       { 
           values[i] = RandomNumber; // If the RandomNumber has not already been selected then select it and continue to select additional RandomNumbers 
           i++; // Add to [i] to continue filling the Array if not yet filled 
       } 
       if (i > values.length - 1)  // If all the RandomNumbers have been selected then exit while statement 
       { 
           UnfilledArray = false; 
       } 
   } 
}
// Returns a random number from min (inclusive) to max (exclusive)
public static int randam(int min , int max)
{
Random random=new Random();
int no= Math.abs(random.nextInt());
	return min + (no % (max-min));
}
}
