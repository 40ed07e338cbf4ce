/*
 * Timer task that repaints the game canvas on each tick. It counts readyTime ticks of the ready
 * state before starting the music and setting beginGame, and gameOverTime ticks of game over
 * before changing screen. Both phases share a single counter.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask{
	GameCanvas canvas;
	int count = 0;
	int readyTime;
	int gameOverTime;
	boolean check = true;
	
	public AnimationGame(GameCanvas canvas){
		this.canvas = canvas;
		this.readyTime = 15;
		this.gameOverTime = 15;
		check = true;
	}
	
	public void run() {
		canvas.mypaint();
		if(GameCanvas.boolready){
			count++;
			if(count == readyTime){
				count = 0;
				GameCanvas.boolready = false;
				canvas.playMusic();
				canvas.selectedMenu = 1;
				GameCanvas.beginGame = true;
			}
		}
		
		if(GameCanvas.boolGameOver){
			count++;
			if(count == gameOverTime){
				canvas.changeScreen();
				canvas.stopMusic();
				count = 0;
			}
			
		}
		
	}

	
}
