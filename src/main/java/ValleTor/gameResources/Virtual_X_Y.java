/*
 * Converts between screen coordinates and coordinates relative to the ship's static screen
 * position by subtracting or adding Ship.posX and Ship.posY. The origin fields copy the ship's
 * virtual offset at construction.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;

public class Virtual_X_Y {
	int  screenW = Constants.CANVAS_WIDTH;
	
	  int screenH = Constants.CANVAS_HEIGHT;;
	  
	  int origin_X = 0;
	  int origin_Y = 0;
	  

	  public Virtual_X_Y(){
		  origin_X = Ship.virtualX_Ship;
		  origin_Y  = Ship.virtualY_Ship;
	  }
	  
	  
	public int getVirtualX(int x){
		return x - Ship.posX;
	}
	public int getVirtualY(int y){
		return y - Ship.posY;
	}
	
	public int getRealX(int x){
		return x + Ship.posX;
	}
	public int getRealY(int y){
		return y + Ship.posY;
	}
	
}
