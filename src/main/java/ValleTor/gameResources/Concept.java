/*
 * Builds and connects the game objects for one session: the ship, one ammo pickup, one coin
 * pickup, twenty bullets of each of two kinds and twenty enemies. createSprite builds the images
 * and starts the pickup and ship timers. resetItems repositions everything and starts the enemy
 * timers. draw paints the objects and also runs every hit test, so scoring, blasts, power-ups and
 * game over are all decided inside the paint pass.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import javax.microedition.lcdui.Graphics;

public class Concept 
{
	private int MaxLevels=3;
	
	public Bullet[] bullet;
	public Bullet_2[] bullet_2;
	
	public Ship ship;
	
	private GameCanvas GC;
	
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	ApplicationMidlet AppMidlet;
	
	Enemy[] objEnemyShips;
	int enemyCount=20;
	Ammo objAmmo;
	Coins objCoin;
	
	public Concept(GameCanvas GC)
	{
		MaxLevels=5;
		this.GC = GC;
		objAmmo = new Ammo(this);
		objCoin = new Coins(this);
		bullet = new Bullet[20];
		bullet_2 = new Bullet_2[20];
		// Both bullet arrays hold 20; draw's bullet_2 loop is bounded by bullet.length, so the two
		// arrays must stay the same size.
		for(int i=0;i<20;i++)
		{
			bullet[i] = new Bullet(this);
			bullet_2[i] = new Bullet_2(this);
		}
		objEnemyShips = new Enemy[enemyCount];
		for(int i=0;i<enemyCount;i++)
		{
			objEnemyShips[i] = new Enemy(this);
		}
		ship = new Ship(this);
	}

	public void resetItems()
	{
		ship.resetItems();
		objAmmo.resetItems();
		objCoin.resetItems();
		for(int i=0;i<enemyCount;i++)
		{
			objEnemyShips[i].resetItems();
			// Enemy.startTimer only creates a timer when none exists, so repeated resets move
			// enemies without stacking extra timers.
			objEnemyShips[i].startTimer();
		}
		for(int i=0;i<20;i++)
		{
			bullet[i].fire = false;
			bullet_2[i].fire = false;
		}
	}
	public void createSprite()
	{
		ship.createSprite();
		objAmmo.createSprite();
		objCoin.createSprite();
		for(int i=0;i<20;i++)
		{
			bullet[i].createSprite();
			bullet_2[i].createSprite();
		}
		// Create the enemy sprites one by one, cycling through the five enemy images
		new Thread(new Runnable() 
		{
			public void run()
			{
				int counter=0;
				// k cycles from 1 to 5, so enemies 0 to 19 get images 1, 2, 3, 4, 5, 1 and so on,
				// and enemy 7 gets image 3. The 100 ms sleep spreads the twenty creations over
				// about two seconds.
				int k=1;
				boolean flag=true;
				while(flag)
				{
					try 
					{
						objEnemyShips[counter].createSprite(k);
						k++;
						if(k>5)
						{
							k=1;
						}
						counter++;
						Thread.sleep(100);
						if(counter==enemyCount)
						{
							flag = false;
						}
					}
					catch (Exception ee) {}
				}
			}
			}).start();
		objAmmo.startTimer();
		objCoin.startTimer();
		ship.startTimer();
		ship.startTimerMove();
	}
	public void showReady()
	{
		
	}
	public void draw(Graphics g)
	{
		ship.draw(g);
		objAmmo.draw(g);
		objCoin.draw(g);
		
		// Only the coin's resetSprite sets incrementScore to true, and this block clears it, so
		// one coin pays 500 once; powerCoin then stops the coin from being drawn.
		if(ship.SpriteShip.collidesWith(objCoin.spriteCoin, true)&& Coins.incrementScore)
		{
			Ship.powerCoin = true;
			Coins.incrementScore = false;
			GC.score = GC.score + 500;
		}
		
		for(int i=0;i<bullet.length;i++)
		{
			bullet[i].draw(g);
			for(int j = 0 ; j<enemyCount ; j++)
			{
			// A bullet hits when its point lies strictly inside the enemy's frame box, which is
			// sized from the first enemy image (width/8 by height/4). For example, realX 100 with
			// a 24-pixel frame accepts bulletX from 101 to 123.
			if((bullet[i].bulletX > objEnemyShips[j].realX && bullet[i].bulletX < objEnemyShips[j].realX+GameCanvas.imgEnemey_1.getWidth()/8) && (bullet[i].bulletY >objEnemyShips[j].realY && bullet[i].bulletY <objEnemyShips[j].realY+GameCanvas.imgEnemey_1.getHeight()/4))
			{
			System.out.println("collision");
			objEnemyShips[j].boolBlast = true;
			bullet[i].collision = true;
			}
			}
		}
		// The second bullet stream is only drawn and tested after the ammo pickup has set
		// powerGun.
		if(Ship.powerGun)
		{
			for(int i=0;i<bullet.length;i++)
			{
				bullet_2[i].draw(g);
				for(int j = 0 ; j<enemyCount ; j++)
				{
				if((bullet_2[i].bulletX > objEnemyShips[j].realX && bullet_2[i].bulletX < objEnemyShips[j].realX+GameCanvas.imgEnemey_1.getWidth()/8) && (bullet_2[i].bulletY >objEnemyShips[j].realY && bullet_2[i].bulletY <objEnemyShips[j].realY+GameCanvas.imgEnemey_1.getHeight()/4))
				{
					objEnemyShips[j].boolBlast = true;
					bullet_2[i].collision = true;
					GC.playMusicEnemyBlast();
				}
				}
			}
		}
		
		
		for(int i=0;i<enemyCount;i++)
		{
			objEnemyShips[i].draw(g);
			// Touching any enemy while beginGame is set ends the game and turns that enemy into a
			// blast.
			if(objEnemyShips[i].spriteEnemy.collidesWith(ship.SpriteShip, true) && GameCanvas.beginGame)
			{
				ship.boolBlast = true;
				GC.gameOver();
				GC.playMusicEnemyBlast();
				objEnemyShips[i].boolBlast = true;
			}
		}
		// Touching the shown ammo pickup enables the second bullet stream tested above.
		if(objAmmo.boolShow && ship.SpriteShip.collidesWith(objAmmo.spriteAmmo, true))
		{
			Ship.powerGun = true;
		}
	}
}
