package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask{
	GameCanvas lc;
	int count = 0;
	int readyTime;
	int gameOverTime;
	boolean check = true;
	
	public AnimationGame(GameCanvas lc){
		this.lc = lc;
		this.readyTime = 15;
		this.gameOverTime = 15;
		check = true;
	}
	
	/**
	 * Runs on every timer tick. It repaints, then counts ticks for the ready phase and the
	 * game-over phase.
	 */
	public void run() {
		lc.mypaint();
		if(GameCanvas.boolready){
			// One counter serves both phases, so it is reset to 0 when each phase ends.
			count++;
			// After 15 ticks the ready phase ends, the music starts and play begins.
			if(count == readyTime){
				count = 0;
				GameCanvas.boolready = false;
				lc.playMusic();
				lc.selectedMenu = 1;
				GameCanvas.beginGame = true;
			}
		}
		
		if(GameCanvas.boolGameOver){
			count++;
			if(count == gameOverTime){
				// After 15 ticks the game-over phase leaves the game screen and stops the music.
				lc.changeScreen();
				lc.stopMusic();
				count = 0;
			}
			
		}
		
	}

	
}
