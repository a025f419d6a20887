/*
 * Playback time is derived rather than stored while playing: getCurrentPosition adds the uptime
 * elapsed since startedAt to position, pause folds that sum back into position, and seekTo
 * overwrites position and restarts the clock. For example, start at 0 and pause 1500 ms later:
 * position becomes 1500; seekTo(5000) while playing then reads 5000 plus the time since the seek.
 * Only the prepared, seek-complete and key-enable listeners are kept, and reset drops any of their
 * events still posted.
 */
package pac.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

/**
 * Stand-in for the Java face of the player's native streaming engine (its decoder and its local
 * HLS server on 127.0.0.1:18083), which is not in the project. It decodes and serves nothing: it
 * keeps the player's state and playback clock and sends, on the main thread, the events the
 * engine sends for the calls it gets (prepared; seek complete, then keys enabled again). The
 * statics answer neutral values (no stream info, no switch point) and the server calls return
 * at once.
 */
public class MediaPlayer {

	public interface OnBufferingUpdateListener { void onBufferingUpdate(MediaPlayer mp, int percent); }
	public interface OnCompletionListener { void onCompletion(MediaPlayer mp); }
	public interface OnErrorListener { boolean onError(MediaPlayer mp, int what, int extra); }
	public interface OnInfoListener { boolean onInfo(MediaPlayer mp, int what, int extra); }
	public interface OnPreparedListener { void onPrepared(MediaPlayer mp); }
	public interface OnVideoSizeChangedListener { void onVideoSizeChanged(MediaPlayer mp, int width, int height); }
	public interface OnSeekCompleteListener { void onSeekComplete(MediaPlayer mp); }
	public interface OnDispStartListener { void onDispStart(MediaPlayer mp); }
	public interface OnKeyEnableListener {
		void onKeyEnable(MediaPlayer mp);
		void onKeyDisable(MediaPlayer mp);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnPreparedListener preparedListener;
	private OnSeekCompleteListener seekCompleteListener;
	private OnKeyEnableListener keyEnableListener;

	private volatile boolean playing;
	private volatile boolean dispSeekFlag;
	private volatile int position;
	private volatile long startedAt;

	public MediaPlayer(int width, int height) {
	}

	/** The engine sends its still images to the parent; this one has none to send. */
	public void setParent(PlayerBridge parent) {
	}

	public static void startServer(String connectPath, String oneDayPath, boolean ishttps, boolean isManual,
			boolean omap, int bindWidth, int seektime, int connectMode, int dvrflag, String fullPath) {
	}

	public static void stopServer() {
	}

	public static void stopServer2() {
	}

	public static int checkABS() {
		return -1;
	}

	public static int checkDiscontinuty() {
		return -1;
	}

	public static void cancelABS() {
	}

	public static void setABSChangeCount(int count) {
	}

	public static int getBufferingState(int reset) {
		return 0;
	}

	public static int getHLSMode() {
		return -1;
	}

	public static int getVideoBitRate() {
		return 0;
	}

	public void setDataSource(String path) {
	}

	public void setDataSource(Context context, Uri uri) {
	}

	public void prepare() {
	}

	public void prepareAsync() {
		handler.post(new Runnable() {
			public void run() {
				if (preparedListener != null) preparedListener.onPrepared(MediaPlayer.this);
			}
		});
	}

	public void start() {
		if (!playing) {
			startedAt = SystemClock.uptimeMillis();
			playing = true;
		}
	}

	public void pause() {
		position = getCurrentPosition();
		playing = false;
	}

	public void stop() {
		pause();
	}

	public void reset() {
		pause();
		position = 0;
		handler.removeCallbacksAndMessages(null);
	}

	public boolean resetCheck() {
		return true;
	}

	public void release() {
		reset();
	}

	public void seekTo(int msec) {
		position = msec;
		startedAt = SystemClock.uptimeMillis();
		handler.post(new Runnable() {
			public void run() {
				if (seekCompleteListener != null) seekCompleteListener.onSeekComplete(MediaPlayer.this);
				dispSeekFlag = false;
				if (keyEnableListener != null) keyEnableListener.onKeyEnable(MediaPlayer.this);
			}
		});
	}

	public int getCurrentPosition() {
		return playing ? position + (int) (SystemClock.uptimeMillis() - startedAt) : position;
	}

	public int getDuration() {
		return 0;
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isPlayingCheck() {
		return playing;
	}

	public boolean getCompleteFlag() {
		return false;
	}

	public void setDispSeekFlag() {
		dispSeekFlag = true;
	}

	public boolean getDispSeekFlag() {
		return dispSeekFlag;
	}

	public int GetBufferTimePosition() {
		return 0;
	}

	public long getTotalRecvSize(int flg) {
		return 0;
	}

	public int getNumABR() {
		return 0;
	}

	public int[] getDataABR(int num) {
		return null;
	}

	public int getABR_Mode() {
		return -1;
	}

	public int setABR_Mode(boolean mode) {
		return -1;
	}

	public void changeABR(int bitrate, int mode) {
	}

	public void changeABR2(int bitrate, int mode) {
	}

	public int getVideoWidth() {
		return 0;
	}

	public int getVideoHeight() {
		return 0;
	}

	public int getVideoProfile() {
		return 0;
	}

	public int getVideoLevel() {
		return 0;
	}

	public void setStillState(int state) {
	}

	public void setAudioStreamType(int streamtype) {
	}

	public void setContext(Context context) {
	}

	public void setDisplay(SurfaceHolder holder) {
	}

	public void setGlView(MyGLSurfaceView view) {
	}

	public void setLooping(boolean looping) {
	}

	public void setScreenOnWhilePlaying(boolean screenOn) {
	}

	public void setConnectMode(int mode) {
	}

	public void stopVideoEventMonitoring() {
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
	}

	public void setOnDispStartListener(OnDispStartListener listener) {
	}

	public void setOnErrorListener(OnErrorListener listener) {
	}

	public void setOnInfoListener(OnInfoListener listener) {
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
	}

	public void setOnKeyEnableListener(OnKeyEnableListener listener) {
		keyEnableListener = listener;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		preparedListener = listener;
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		seekCompleteListener = listener;
	}
}
