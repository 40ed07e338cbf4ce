/*
 * Player ship whose sprite sheet holds 32 rotation frames in 8 columns and 4 rows, plus a 6-frame
 * blast. Key handlers only set static flags, which other code reads. animate turns the frame while
 * a turn flag is set, and move shifts the static virtual offset by that frame's step while the
 * ship's screen position stays fixed. startTimer and startTimerMove schedule AnimationShip and
 * ShipMovement tasks to drive this. Firing reuses ring indices into Concept's bullet arrays.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Ship {
	
	private Concept con;
	public Sprite SpriteShip;
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	public static int posX = 2;
	public static int posY = 2;
	public static boolean boolGoLeft = false;
	public static boolean boolGoRight = false;
	public static boolean boolGoUp = false;
	public static boolean boolGoDown = false;
	public static boolean boolFirePressed = false;
	Timer AnimationTimer;

	Timer ShipMoveTimer;
	public static boolean handleOk = false;
	ApplicationMidlet AppMidlet;
	public static int frameNo;
	public static int virtualX_Ship = 0;
	public static int virtualY_Ship = 0;
	Virtual_X_Y objVirtualForShip;
	
	public static int time = 100;
	
	public static boolean powerGun = true;
	public static boolean powerCoin = true;

	public Ship(Concept con) {
		this.con = con;
		objVirtualForShip = new Virtual_X_Y();
	
	}

	public void resetItems() {
		// The frame size is the sheet size over 8 columns and 4 rows, and the anchor places the
		// sprite's centre at the screen centre.
		posX = AnchorClass.createPos_X(screenW / 2, GameCanvas.imgShip.getWidth() / 8, Graphics.HCENTER);
		posY = AnchorClass.createPos_Y(screenH / 2, GameCanvas.imgShip.getHeight() / 4, Graphics.VCENTER);
		boolBlast = false;
		frameBlast = 0;
		virtualX_Ship = 0;
		virtualY_Ship = 0;
		boolGoLeft = false;
		boolGoRight = false;
		boolGoDown = false;
		boolGoUp = false;
		boolFirePressed = false;
		handleOk = true;
		// Frame 24 has step {8, 0}, so each move tick lowers virtualX_Ship by 8.
		frameNo = 24;
		powerGun = false;
		powerCoin = false;
		
	}

	public void createSprite() {
		// The blast sheet is one row of 6 frames, so frameBlast must stay between 0 and 5.
		SpriteShip = new Sprite(GameCanvas.imgShip, GameCanvas.imgShip.getWidth() / 8, GameCanvas.imgShip.getHeight() / 4);
		Spriteblast = new Sprite(GameCanvas.imgBlast, GameCanvas.imgBlast.getWidth()/6, GameCanvas.imgBlast.getHeight());
	}

	public void draw(Graphics g) {
		if(!boolBlast){
			SpriteShip.setFrame(frameNo);
			SpriteShip.setPosition(posX, posY);
			SpriteShip.paint(g);
		}
		else {
			Spriteblast.setFrame(frameBlast);
			Spriteblast.setPosition(posX, posY);
			Spriteblast.paint(g);
		}
	}

	public void HandleLeft() {

		boolGoLeft = true;

	}

	public void HandleRight() {

		boolGoRight = true;
	}

	public void HandleUp() {
		boolGoUp = true;
	}

	public void HandleDown() {
		boolGoDown = true;
	}

	public void HandleOk() {
		boolFirePressed = true;
		// The index wraps before use, so only indices 0 to 19 of con.bullet are ever touched.
		if (GameCanvas.bulletCount >= 20) {
			GameCanvas.bulletCount = 0;
		}
		handleOk = false;
		con.bullet[GameCanvas.bulletCount].resetItems();
		con.bullet[GameCanvas.bulletCount].fire = true;
		con.bullet[GameCanvas.bulletCount].startTimer();
		GameCanvas.bulletCount++;
		// A second bullet from bullet_2 fires only while powerGun is set, using its own ring
		// index.
		if(powerGun){
			if (GameCanvas.bulletCount_2 >= 20) {
				GameCanvas.bulletCount_2 = 0;
			}
			con.bullet_2[GameCanvas.bulletCount_2].resetItems();
			con.bullet_2[GameCanvas.bulletCount_2].fire = true;
			con.bullet_2[GameCanvas.bulletCount_2].startTimer();
			GameCanvas.bulletCount_2++;
		}
	}

	public void keyReleased() {

		boolGoLeft = false;
		boolGoRight = false;
		boolGoDown = false;
		boolGoUp = false;
		boolFirePressed = false;
	}

	public void startTimer() {
		// Each timer is created only once. Later calls do nothing while the field is non-null.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationShip(this), 100, 100);

		}

	}

	public void startTimerMove() {
		if (ShipMoveTimer == null) {
			ShipMoveTimer = new Timer();
			// The period comes from the static time value read at scheduling time, 100 ms by
			// default.
			ShipMoveTimer.schedule(new ShipMovement(this), time, time);

		}

	}

	Sprite Spriteblast;
	int frameBlast = 0;
	public boolean boolBlast;

	// Movement step (dx, dy) for each of the 32 ship rotation frames
	int directions[][] = { { 0, -8 }, { -1, -7 }, { -2, -6 }, { -3, -5 },
			{ -4, -4 }, { -5, -3 }, { -6, -2 }, { -7, -1 }, { -8, 0 },
			{ -7, 1 }, { -6, 2 }, { -5, 3 }, { -4, 4 }, { -3, 5 }, { -2, 6 },
			{ -1, 7 }, { 0, 8 }, { 1, 7 }, { 2, 6 }, { 3, 5 }, { 4, 4 },
			{ 5, 3 }, { 6, 2 }, { 7, 1 }, { 8, 0 }, { 7, -1 }, { 6, -2 },
			{ 5, -3 }, { 4, -4 }, { 3, -5 }, { 2, -6 }, { 1, -7 }, { 0, -8 } };

	void animate() {
		
		if(GameCanvas.beginGame){
			// The next frame is worked out in a local, so the other threads never read -1 or 32.
			if (boolGoRight) {
				// Right steps the frame down and left steps it up, wrapping between 0 and 31.
				// Right wins when both flags are set.
				int next = frameNo - 1;
				if (next < 0) {
					next = 31;
				}
				frameNo = next;
			}
			else if (boolGoLeft) {
				int next = frameNo + 1;
				if (next > 31) {
					next = 0;
				}
				frameNo = next;
			}
		}
		
		if(boolBlast){
			frameBlast++;
			// The blast holds on its last frame, 5, rather than looping.
			if(frameBlast > 5 ){
				frameBlast = 5;
			}
		}

	}
	
	void move(){
		if(GameCanvas.beginGame){
			// Because x is subtracted and y added, frame 0 {0, -8} lowers virtualY by 8 and frame
			// 8 {-8, 0} raises virtualX by 8. Only indices 0 to 31 of directions are reached.
			virtualX_Ship = virtualX_Ship - directions[frameNo][0];
			virtualY_Ship = virtualY_Ship + directions[frameNo][1];
		}
	}

}
