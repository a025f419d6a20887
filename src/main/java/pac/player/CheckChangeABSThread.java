/*
 * A background thread that polls the native player every 100 ms for an ABS point and a
 * discontinuity point, keeps the earliest one in milliseconds, and seeks the PacPlayer there once
 * playback reaches it. Tool.usePacMediaPlayer() picks the source: 2 reads AlMediaPlayer, other
 * values read MediaPlayer. If no point is pending when a switch is triggered, as when player 2
 * reports discontinuity -2, it pauses, stops and re-prepares the player, then waits for
 * setPrepared before seeking. setSeek drops a pending point and stopThread ends the loop.
 */
package pac.player;

public class CheckChangeABSThread extends Thread {
	/**
	 * Set by setSeek from another thread; the loop reads and clears it, so it is volatile.
	 */
	private volatile boolean seekFlag = false;
	
	private PacPlayer pPlayer = null;
	private volatile boolean threadFlag = false;
	private int crntTime = 0;
	
	/**
	 * True while run waits for the re-prepare; setPrepared clears it to release that wait.
	 */
	private volatile boolean isPrepared = false;
	/**
	 * Set by setPrepared and cleared by run after the seek, so setPrepared blocks until the seek
	 * has been issued.
	 */
	private volatile boolean seekSetflag = false;
	public CheckChangeABSThread(){}
	public CheckChangeABSThread(PacPlayer p) {
		pPlayer = p;
	}
	
	private void sleepTime(long times){
		try {
			sleep(times);
		}
		catch (Exception e) {
		}
	}
	
	@Override
	public void run() {
		int absPoint;
		int useplayer;
		int absTime = Integer.MAX_VALUE;
		threadFlag = true;
		seekFlag = false;
		int ChangeCount = 0;
		useplayer = Tool.usePacMediaPlayer();
		int hlsMode = -1;
		// wait until the player reports its HLS mode
		while(threadFlag && hlsMode == -1){
			sleepTime(100);
			hlsMode = pPlayer.getHLSMode();
		}
		while(threadFlag) {
		    sleepTime(100);
		    // Stop after the sleep if stopped with nothing pending; a pending point still gets
		    // this last pass.
		    if(!threadFlag && absTime == Integer.MAX_VALUE) break;
		    
		    if(seekFlag){
		    	seekFlag = false;
		    	if (useplayer != 2) {
		    		// Player 2 has no cancel call here, so only the pending time is reset for it.
		    		MediaPlayer.cancelABS();
		    	}
		    	absTime = Integer.MAX_VALUE;
		    	continue;
		    }
		    
		    int discontinuity;
		    if(useplayer == 2){
		    	absPoint = AlMediaPlayer.checkABS();
		    	discontinuity = AlMediaPlayer.checkDiscontinuty();
		    }else{
		    	absPoint = MediaPlayer.checkABS();
		    	discontinuity = MediaPlayer.checkDiscontinuty();
		    }
		    
		    // Nothing reported and nothing pending, so there is nothing to compare against the
		    // position.
		    if(absPoint < 0 && discontinuity < 0 && absTime == Integer.MAX_VALUE) continue;
	        
		    if(useplayer == 0) {
		    	if(absPoint > -1){
		        	// absPoint is in seconds, so 12 becomes 12000 ms. Only an earlier point replaces
		        	// the current one.
		        	if(absTime > absPoint*1000){
		        		absTime = absPoint*1000;
		        	}
		        }
		        
		        if(discontinuity > -1){
		        	if(absTime > discontinuity*1000){
		        		absTime = discontinuity*1000;
		        	}
		        }
		    	// Switches 2500 ms early: a point of 12000 ms is acted on once the position
		    	// reaches 9500.
		    	if(pPlayer.getCurrentPosition() < absTime - 2500) continue;
		    }else if(useplayer == 1) {
		    	if(absPoint > -1){
		        	if(absTime > absPoint*1000){
		        		absTime = absPoint*1000;
		        	}
		        }
		        
		        if(discontinuity > -1){
		        	if(absTime > discontinuity*1000){
		        		absTime = discontinuity*1000;
		        	}
		        }
		    	// This player switches only when the position has reached the point exactly.
		    	if(pPlayer.getCurrentPosition() < absTime) continue;
		    }else{
		    	if(absPoint > -1){
		        	if(absTime > absPoint*1000){
		        		absTime = absPoint*1000;
		        	}
		        }
		        
		        if(discontinuity > -1){
		        	if(absTime > discontinuity*1000){
		        		absTime = discontinuity*1000;
		        	}
		        }
		    	pPlayer.getCurrentPosition();
		    	// For player 2 the position is not compared; only discontinuity -2 triggers the
		    	// switch.
		    	if(discontinuity != -2) continue;
		    }
		    crntTime = absTime;

		    if(absTime == Integer.MAX_VALUE){
			    pPlayer.pause();
			    pPlayer.setStillFlag();
			    
			    pPlayer.stop2();
				isPrepared = true;
				pPlayer.prepareAsync();
				// Spins until setPrepared clears isPrepared from the thread that sees preparation
				// finish.
				while(isPrepared){
				    sleepTime(100);
				}
			    pPlayer.seekTo2(crntTime);
		    }else{
			    pPlayer.seekTo2(crntTime);
			    absTime = Integer.MAX_VALUE;
		    }
			// Releases a caller blocked in setPrepared, now that the seek has been sent.
			seekSetflag = false;
			seekFlag = false;
			ChangeCount++;
		    // Only player 0 is given the running switch count.
		    if(useplayer == 0) MediaPlayer.setABSChangeCount(ChangeCount);
		}
	}
	public void setPrepared(){
		// Returns at once unless run is waiting on a re-prepare.
		if(!isPrepared) return;
		seekSetflag = true;
		isPrepared = false;
		while(seekSetflag){
			sleepTime(100);
		}
	}
	public void setSeek(){
		seekFlag = true;
		// Sleeps two polling periods so the loop can see the flag before the caller continues.
		sleepTime(200);
	}
	public void stopThread(){
		threadFlag = false;
	}
	
}
