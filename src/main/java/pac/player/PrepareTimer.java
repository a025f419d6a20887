/*
 * A one-shot watchdog for preparation, armed by start. When timeout ms have passed (30000 by
 * default), it compares the average receive rate since start with limitRate. If the rate is high
 * enough, the timer is cancelled. Otherwise it polls the HLS mode until it is known, and reports a
 * line-state error for a live stream that is not playing. stop cancels a watchdog that has not
 * fired yet.
 */
package pac.player;

import java.util.Timer;
import java.util.TimerTask;

public class PrepareTimer {

	PacPlayer pPlayer = null;
	Timer prepareTimeoutTimer = null;
	private int timeout = 30000;
	int limitRate = 102400;
	long prepareStartTime = 0;
	
	/* ******************************************************************** *
	 * コンストラクタ
	 * ******************************************************************** */
	public PrepareTimer(PacPlayer pPlayer) {
		this.pPlayer = pPlayer;
	}

	private void print(String msg) {
	}

	/**
	 * A zero or negative value restores the default, so init(0, 0) gives 30000 ms and 102400.
	 */
	public void init(int timeout, int limitRate) {
		if(timeout> 0){
			this.timeout= timeout;
		}else{
			this.timeout= 30000;
		}
		if(limitRate> 0){
			this.limitRate= limitRate;
		}else {
			this.limitRate= 102400;
		}
	}
	// タイマークラス！！
	public void start() {
		prepareStartTime = System.currentTimeMillis();
		prepareTimeoutTimer = new Timer(true);
		prepareTimeoutTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The rate is received size × 8000 / elapsed ms. For example, 500000 after 30000
				// ms gives 133333, which is not below 102400, so the timer is simply cancelled.
				if((pPlayer.getTotalRecieveSize(0)* 8000/ (System.currentTimeMillis()- prepareStartTime) < limitRate)){
					boolean flag = true;
					// Polls getHLSMode with no pause until it returns something other than -1.
					// Only mode 1 can trigger lineStateError.
					while (flag) {
						int HLSMode = pPlayer.getHLSMode();
						if (HLSMode == 1) { //LIVE
							if (!pPlayer.isPlayingCheck()) {
								pPlayer.lineStateError();
							}
						}
						if(HLSMode != -1)
							flag = false;
					}
				} else {
					if (prepareTimeoutTimer != null) {
						prepareTimeoutTimer.cancel();
						prepareTimeoutTimer.purge();
					}
				}
			}
		}, timeout);
	}

	public void stop() {
		if (prepareTimeoutTimer != null) {
			prepareTimeoutTimer.cancel();
			prepareTimeoutTimer.purge();
		}
	}
}
