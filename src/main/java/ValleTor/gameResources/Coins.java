package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Single coin pickup that drifts opposite to the ship's heading; while Ship.powerCoin is set it is
 * neither drawn nor moved.
 */
public class Coins
{
	Sprite spriteCoin;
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
	
	public int virtualX_Coin;
	public int virtualY_Coin;
	
	Virtual_X_Y objVirtualForCoin;
	
	boolean boolShow=false;
	boolean boolHide=true;
	int timer;
	
	public static boolean incrementScore;
	
	int[] array = {
			0,1,2,3,4,5,6,7
	};
	
	/**
	 * Per-heading step in virtual units, indexed by Ship.frameNo (0 to 32); entry 32 repeats entry
	 * 0, and each row's absolute values sum to 8.
	 */
	int[][] directions=
		{
			{0,-8},{-1,-7},{-2,-6},{-3,-5},{-4,-4},{-5,-3},{-6,-2},{-7,-1},
			{-8,0},{-7,1},{-6,2},{-5,3},{-4,4},{-3,5},{-2,6},{-1,7},
			{0, 8},{1, 7},{2, 6},{3, 5},{4, 4},{5, 3},{6, 2},{7, 1},
			{8, 0},{7,-1},{6,-2},{5,-3},{4,-4},{3,-5},{2,-6},{1,-7},
			{0,-8}
		};
	
	/**
	 * The Concept argument is not stored, so CO stays null for this object.
	 */
	public Coins(Concept CO) 
	{
		maxPositions = 1;
		objVirtualForCoin = new Virtual_X_Y();
		boolHide = true;
	}
	void resetItems()
	{
		dx = 5;
		dy = 5;
		count=0;
		boolHide = true;
		boolShow = false;
		Ship.powerCoin = false;
	}
	/**
	 * Picks a fresh coin position and re-arms the one-time score bonus checked in Concept.draw.
	 */
	void resetSprite()
	{
		incrementScore = true;
		Ship.powerCoin = false;
		// Length 3 so the de-duplicating fill yields three distinct values; only one of them is
		// used for each axis.
		int[] temp = new int[3];
		maxPositions = 1;
		X = new int[maxPositions];
		Y = new int[maxPositions];
		// Has no effect on the result, because X[0] is overwritten from temp two lines later.
		X[0]=X[0]+10;
		ExactRandom_forX(temp);
		X[0]=temp[2];
		realX=X[0];
		// temp still holds the X values here, so a Y candidate equal to any of them is rejected as
		// a duplicate.
		ExactRandom_forY(temp);
		Y[0]=temp[1];
		realY=Y[0];
		// Convert to virtual coordinates so accelerate can move the coin in the same space as the
		// ship.
		virtualX_Coin = objVirtualForCoin.getVirtualX(realX);
		virtualY_Coin = objVirtualForCoin.getVirtualY(realY);
	}
	public void createSprite()
	{
		// The coin strip is split into 8 equal-width frames across the full image height, matching
		// the 8-entry frame sequence.
		spriteCoin = new Sprite(GameCanvas.imgCoins,GameCanvas.imgCoins.getWidth()/8,GameCanvas.imgCoins.getHeight());
		spriteCoin.setFrameSequence(array);
	}
	public void draw(Graphics g)
	{
		if(boolShow && !Ship.powerCoin)
		{
			spriteCoin.setPosition(realX,realY);
			spriteCoin.paint(g);
		}
	}
	/**
	 * Synchronized because the animation timer thread calls it while draw runs on the paint
	 * thread.
	 */
	synchronized void accelerate()
	{
		if(GameCanvas.beginGame && !Ship.powerCoin)
		{
			// Clears the ship's virtual offset, so the world moves and the ship stays fixed.
			Ship.virtualX_Ship = 0;
			Ship.virtualY_Ship = 0;
			virtualX_Coin+=directions[Ship.frameNo][0];
			virtualY_Coin+=directions[Ship.frameNo][1];
		}
		if(GameCanvas.beginGame && !Ship.powerCoin)
		{
			realX = objVirtualForCoin.getRealX(virtualX_Coin);
			realY = objVirtualForCoin.getRealY(virtualY_Coin);
		}
		// The frame keeps advancing even while the coin is hidden or the game has not started.
		spriteCoin.nextFrame();
	}
	void set(int[] x,int[] y)
	{
		// A one-slot buffer skips the cross-value duplicate check, so any in-range number is taken
		// on the first draw.
		int[] buffer = new int[1];
		ExactRandom_forY(buffer);
		Y[0]=buffer[0];
		realY=Y[0];
		ExactRandom_forX(buffer);
		X[0]=buffer[0];
		realX=X[0];
		virtualX_Coin = objVirtualForCoin.getVirtualX(realX);
		virtualY_Coin = objVirtualForCoin.getVirtualY(realY);
	}
	public void startTimer()
	{
		if(AnimationTimer == null)
		{
			AnimationTimer = new Timer();
			// The null check makes repeated calls harmless; the first tick is after 5*Ship.time
			// ms, then every 2*Ship.time ms.
			AnimationTimer.schedule(new AnimationGame_Coins(this), 5*Ship.time, 2*Ship.time);
		}
	}
	/**
	 * Fills values with distinct numbers in [screenH/4, 3*screenH/4). It loops forever if values
	 * is longer than that range, and a zero already in the array blocks zero as a candidate.
	 */
	public void ExactRandom_forY(int[] values) 
	{ 
      int i = 0; // Defining & assigning variables for future use 
      boolean UnfilledArray = true; 
      boolean Found = false; 

      while (UnfilledArray)
      { 
       // Define RandomNumber to hold a new Random number 
    	  int RandomNumber = randam(screenH/4, screenH-screenH/4);
 

       // Check whether the number is already in the array 
           for(int j = 0; j < values.length; j++) 
           { 
               if (values[j] == RandomNumber) 
               { 
                   Found = true; // The array already contains this number 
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
 * Same as the Y version over [0, screenW - screenW/4), for example [0, 180) when screenW is 240.
 */
public void ExactRandom_forX(int[] values) 
{ 
  int i = 0; // Defining & assigning variables for future use 
  boolean UnfilledArray = true; 
  boolean Found = false; 

  while (UnfilledArray)
  { 
   // Define RandomNumber to hold a new Random number 
	  int RandomNumber = randam(0, screenW-screenW/4);


   // Check whether the number is already in the array 
       for(int j = 0; j < values.length; j++) 
       { 
           if (values[j] == RandomNumber) 
           { 
               Found = true; // The array already contains this number 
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
// Math.abs(Integer.MIN_VALUE) stays negative, so the result can rarely fall below min. max must be
// greater than min, otherwise % throws.
	return min + (no % (max-min));
}
}
