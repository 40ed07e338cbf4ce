/*
 * Timer task that calls ship.move on every tick and clears powerGun after 15000 / Ship.time ticks,
 * which is 150 ticks, about 15 s, at 100 ms.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class ShipMovement extends TimerTask{
	Ship ship;

	int readyTime;
	int count = 0;
	
	public ShipMovement(Ship ship){
		this.ship = ship;
		readyTime = 15000/Ship.time;
		count = 0;
	}
	
	public void run() {
		ship.move();
		if(Ship.powerGun){
			count++;
			if(count == readyTime){
				Ship.powerGun = false;
				count  = 0;
			}
		}
	}

	
}
