/*
 * Runs a loop that, every 200 ms, calls the native event check and, while playing outside a
 * display seek with ABS mode 0, a position check; init() ends it.
 */
package pac.player;

class AlMediaPlayerEventThread extends Thread {
	final AlMediaPlayer player;
	private volatile boolean isRun = false;

	AlMediaPlayerEventThread(AlMediaPlayer player){
		super();
		this.player = player;
	}

	public void init(){
		// Only clears the flag, so the loop exits after its current pass.
		isRun = false;
	}

	@Override
	public void run() {
		isRun = true;
		while(isRun){
			try{
				Tool.sleep(200);
				int pos = AlMediaPlayer.GetPosition();
				AlMediaPlayer.eventCheck();
				if(player.isPlaying() && !player.dispSeekFlag && player.getABSMode() == 0)
					AlMediaPlayer.playCheck(pos);
			}catch( Exception e ){

			}
		}
	}

}
