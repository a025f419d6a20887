package pac.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Player facade over a native streaming engine; events from native code reach the listeners
 * through mEventHandler on the looper picked in the constructor.
 */
public class AlMediaPlayer{

	private static final int MEDIA_NOP = 0;
	private static final int MEDIA_PREPARED = 1;
	private static final int MEDIA_PLAYBACK_COMPLETE = 2;
	private static final int MEDIA_BUFFERING_UPDATE = 3;
	private static final int MEDIA_SEEK_COMPLETE = 4;
	private static final int MEDIA_SET_VIDEO_SIZE = 5;
	private static final int MEDIA_SET_RESTART = 10;
	private static final int MEDIA_DISP_START = 11;
	private static final int MEDIA_DISPSEEK_START = 13;
	private static final int MEDIA_ERROR = 100;
	private static final int MEDIA_INFO = 200;

	OnPreparedListener mOnPreparedListener;
	OnCompletionListener mOnCompletionListener;
	OnBufferingUpdateListener mOnBufferingUpdateListener;
	OnSeekCompleteListener mOnSeekCompleteListener;
	OnErrorListener mOnErrorListener;
	OnInfoListener mOnInfoListener;

	OnKeyEnableListener mOnKeyEnableListener;
	OnVideoSizeChangedListener mOnVideoSizeChangedListener;
	OnDispStartListener mOnDispStartListener;
	/**
	 * Static, so all instances share one event thread; it polls whichever player created it.
	 */
	private static AlMediaPlayerEventThread eth=null;
	private PowerManager.WakeLock mWakeLock = null;
	private boolean mScreenOnWhilePlaying;
	private boolean mStayAwake;
	private static MyGLSurfaceView GlView;
	boolean runSurfaceFlag = false;
	volatile boolean startSurfaceFlag = false;
	Bitmap mBitmap = null;
	byte[] mSurfaceData = null;
	int seektime = 0;
	boolean dispSeekFlag = false;
	static boolean RestartFlag = false;
	SurfaceHolder mSurfaceHolder;
	Context context2 = null;

	static native void playCheck(int pos);
	static native void eventCheck();
	public static native void rewindStreamingMediaPlayer();
	public native void createEngine(Object weakthiz, String manufacture);
	private static native void miniserverStart(String ip, String contents, int tegra, int man, int buffsize1, int buffsize2, int buffsize3, int buff4size, String option, String model, int intel, int rateLimit, String userAgent);
	private static native void miniserverStop();
	private static native void miniserverStop2();

	private static native int checkdiscontinuty();
	private static native int checkabs();


	public int getHLSMode(){
		return gethlsmode();
	}
	public static int checkABS(){
		return checkabs();
	}

	public static int checkDiscontinuty(){
		// While RestartFlag is set, -2 is returned without asking native code.
		if(RestartFlag){
			return -2;
		}else{
			return checkdiscontinuty();
		}
	}

	public static native boolean createStreamingMediaPlayer(String url);
	public static native void SeekTo(int position);
	public static native int playingCheck();
	public static native long getTotalRecvSize(int flg);
	public static native int getvideolevel();
	public static native int getvideoprofile();
	public static native int getvideobitrate();

	private static native int gethlsmode();

	public static int getPlayerState(){
		return getplayerstate();
	}


	public boolean isPlayingCheck(){
		return playingCheck() == 1 ? true:false;
	}

	private AlMediaPlayerEventHandler mEventHandler;
	private static native int getplayerstate();


	public int getVideoLevel() {
		return getvideolevel();
	}

	public int getVideoProfile() {
		return getvideoprofile();
	}

	public int getVideoBitRate() {
		return getvideobitrate();
	}

	public AlMediaPlayer() {

		RestartFlag=false;
		Looper looper;
		// Listener callbacks run on the constructing thread's looper if it has one, else on the
		// main looper; with neither, native events are dropped.
		if ((looper = Looper.myLooper()) != null) {
			mEventHandler = new AlMediaPlayerEventHandler(this,this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			mEventHandler = new AlMediaPlayerEventHandler(this,this, looper);
		} else {
			mEventHandler = null;
		}

		return;
	}

	/**
	 * Starts the local mini server. The device type and the given flag are
	 * passed to native code as 0/1 values.
	 */
	public static void startServer(String ip, String contents, boolean man, int buffsize1, int buffsize2, int buffsize3, int buff4size, String option){
		// The Tegra check and the man flag are each passed as 1 or 0, giving four combinations of
		// the same call.
		if(Tool.isTegra3Arrows()){
			if(man){
				miniserverStart(ip, contents, 1, 1, buffsize1, buffsize2, buffsize3, buff4size, option, Build.MODEL, Tool.isIntelAndroid(), Tool.rateLimitMode(), Tool.getUserAgent());
			}else{
				miniserverStart(ip, contents, 1, 0, buffsize1, buffsize2, buffsize3, buff4size, option, Build.MODEL, Tool.isIntelAndroid(), Tool.rateLimitMode(), Tool.getUserAgent());
			}
		}else if(man){
			miniserverStart(ip, contents, 0, 1, buffsize1, buffsize2, buffsize3, buff4size, option, Build.MODEL, Tool.isIntelAndroid(), Tool.rateLimitMode(), Tool.getUserAgent());
		}else{
			miniserverStart(ip, contents, 0, 0, buffsize1, buffsize2, buffsize3, buff4size, option, Build.MODEL, Tool.isIntelAndroid(), Tool.rateLimitMode(), Tool.getUserAgent());
		}
	}

	public static void stopServer(){
		miniserverStop();
		// Clearing the thread's run flag lets its loop exit; nulling eth makes the next
		// setDataSource start a fresh thread.
		if(eth != null){
			eth.init();
		}
		eth = null;
	}

	public static void stopServer2(){
		miniserverStop2();
	}

	/**
	 * Starts or resumes playback.
	 */
	public void start(){
		stayAwake(true);
		setPlayingStreamingMediaPlayer(true);
	}

	/**
	 * Stops playback.
	 */
	public void stop(){
		RestartFlag = false;
		stayAwake(false);
		setPlayingStreamingMediaPlayer(false);
	}

	/**
	 * Pauses playback. Call start() to resume.
	 */
	public final void pause(){
		stayAwake(false);
		setPlayingStreamingMediaPlayer(false);
	}

	/**
	 * Set the low-level power management behavior for this MediaPlayer. This
	 * can be used when the MediaPlayer is not playing through a SurfaceHolder
	 * set with {@link #setDisplay(SurfaceHolder)} and thus can use the
	 * high-level {@link #setScreenOnWhilePlaying(boolean)} feature.
	 *
	 * <p>
	 * This function has the MediaPlayer access the low-level power manager
	 * service to control the device's power usage while playing is occurring.
	 * The parameter is a combination of
	 * {@link android.os.PowerManager} wake flags. Use of this method requires
	 * {@link android.Manifest.permission#WAKE_LOCK} permission. By default, no
	 * attempt is made to keep the device awake during playback.
	 * </p>
	 *
	 * @param context
	 *            the Context to use
	 * @param mode
	 *            the power/wake mode to set
	 * @see android.os.PowerManager
	 */
	public void setWakeMode(Context context, int mode) {
		// If the old lock was held, the new one is acquired too, so changing the mode keeps the
		// device awake.
		boolean washeld = false;
		if (mWakeLock != null) {
			if (mWakeLock.isHeld()) {
				washeld = true;
				mWakeLock.release();
			}
			mWakeLock = null;
		}

		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(mode | PowerManager.ON_AFTER_RELEASE,
				MediaPlayer.class.getName());
		// Not reference counted, so a single release frees the lock however many times it was
		// acquired.
		mWakeLock.setReferenceCounted(false);
		if (washeld) {
			mWakeLock.acquire();
		}
	}

	/**
	 * Control whether we should use the attached SurfaceHolder to keep the
	 * screen on while video playback is occurring. This is the preferred method
	 * over {@link #setWakeMode} where possible, since it doesn't require that
	 * the application have permission for low-level wake lock access.
	 *
	 * @param screenOn
	 *            Supply true to keep the screen on, false to allow it to turn
	 *            off.
	 */
	public final void setScreenOnWhilePlaying(boolean screenOn) {
		if (mScreenOnWhilePlaying != screenOn) {
			mScreenOnWhilePlaying = screenOn;
			updateSurfaceScreenOn();
		}
	}

	final void stayAwake(boolean awake) {
		if (mWakeLock != null) {
			// isHeld checks keep acquire and release from being repeated.
			if (awake && !mWakeLock.isHeld()) {
				mWakeLock.acquire();
			} else if (!awake && mWakeLock.isHeld()) {
				mWakeLock.release();
			}
		}
		mStayAwake = awake;
		updateSurfaceScreenOn();
	}

	private void updateSurfaceScreenOn() {
		if (mSurfaceHolder != null) {
			// The screen stays on only while both the caller asked for it and playback keeps the
			// player awake.
			mSurfaceHolder.setKeepScreenOn(mScreenOnWhilePlaying && mStayAwake);
		}
	}

	/**
	 * Gets the current playback position.
	 */
	public final int getCurrentPosition() {
		return GetPosition();
	}

	public int getDuration() {
		return GetDuration();
	}

	/**
	 * Releases resources associated with this MediaPlayer object. It is
	 * considered good practice to call this method when you're done using the
	 * MediaPlayer.
	 */
	public void release() {
		stayAwake(false);
		updateSurfaceScreenOn();
		mOnPreparedListener = null;
		mOnBufferingUpdateListener = null;
		mOnCompletionListener = null;
		mOnSeekCompleteListener = null;
		mOnErrorListener = null;
		mOnInfoListener = null;
		mOnVideoSizeChangedListener = null;

		// Lets the software render loop exit at its next pass.
		runSurfaceFlag=false;
		shutdown();
	}

	/**
	 * Resets the MediaPlayer to its uninitialized state.
	 */
	public void reset(){

		RestartFlag = false;
		stayAwake(false);
		nativeReset();
		Recreate();
		// Drops queued events so a stale completion or error is not delivered after the reset.
		mEventHandler.removeCallbacksAndMessages(null);
	}

	public boolean resetCheck(){
		return true;
	}

	public void reset2(){

		RestartFlag = false;
		stayAwake(false);
		// During a disp seek the second native reset variant is used.
		if(dispSeekFlag)
			nativeReset2();
		else
			nativeReset();
		Recreate();
		mEventHandler.removeCallbacksAndMessages(null);
	}

	public boolean resume(){
		nativeResume();
		// The wake lock is taken only if native code reports playback actually resumed.
		if(isPlaying()){
			stayAwake(true);
		}
		return true;
	}

	public boolean suspend(){
		nativeReset();
		stayAwake(false);
		mEventHandler.removeCallbacksAndMessages(null);
		return true;
	}

	/**
	 * Does nothing; the stream type is not used by this player.
	 *
	 * @param streamtype
	 *            the audio stream type
	 */
	public final void setAudioStreamType(int streamtype) {
	}

	public void changeABR(int currentVideoBitrate,int currentMode){
		// Stops software drawing until the next video size event reallocates the frame buffers.
		startSurfaceFlag = false;
		nchangeABR(currentVideoBitrate,currentMode);
	}

	public void changeABR2(int currentVideoBitrate,int currentMode){
		startSurfaceFlag = false;
		nchangeABR2(currentVideoBitrate,currentMode);
	}

	public int setABR_Mode(boolean absOn){
		int ret = 0;
		// true selects mode 1, false mode 0.
		if(absOn){
			ret = setABSMode(1);
		}else{
			ret = setABSMode(0);
			// Keys are disabled only when turning the mode off succeeded (ret >= 0) and no disp
			// seek is running, which disables them on its own.
			if(ret > -1){
				if(!dispSeekFlag){
					if(mOnKeyEnableListener != null)
						mOnKeyEnableListener.onKeyDisable(this);
				}
			}
		}
		return ret;
	}
	public int getABR_Mode(){return getABSMode();}
	public int getABR_Num(){return getNumABR();}
	public int[] getABR_Data(int num){
		// Native code fills num + 1 ints, e.g. num 3 gives an array of 4.
		int[] data = new int[num + 1];
		getDataABR(data);
		for(int i = 0 ; i < data.length ; i ++ ){
		}
		return data;
	}
	public static native void setChangeABSFlag(int flag);
	public native int getBufferTimePosition();
	public native int getABSMode();
	public native int setABSMode(int flag);
	public native int getNumABR();
	public native void getDataABR(int[] list);
	public native void nchangeABR(int bitrate,int mode);
	public native void nchangeABR2(int bitrate,int mode);
	public native void setConnectMode(int mode);

	public void setContext( Context context ){
		context2 = context;
	}

	/**
	 * Checks whether the MediaPlayer is playing.
	 *
	 * @return true if currently playing, false otherwise
	 */
	public final boolean isPlaying() {
		return nativeisPlaying();
	}

	/**
	 * Seeks to the given position on a background thread.
	 *
	 * @param msec
	 *            the position to seek to
	 */
	public final void seekTo(int msec) {
		// The thread reads seektime when it runs, so back-to-back calls may both seek to the
		// latest value.
		this.seektime = msec;
		new Thread(new Runnable() {
			@Override
			public void run() {
				RestartFlag = false;
				SeekTo(seektime);
			}
		}).start();
	}

	public static native int getVideoWidth();

	public static native int getVideoHeight();

	/**
	 * Sets the SurfaceHolder to use for displaying the video portion of the
	 * media.
	 *
	 * @param sh
	 *            the SurfaceHolder to use for video display
	 */
	public void setDisplay(SurfaceHolder sh){
		//サーフェースのセット
		mSurfaceHolder = sh;
	}

	public void setGlView(MyGLSurfaceView view){
		GlView = view;
		GlView.setPlayer(this);
	}

	/**
	 * Sets the stream URL and starts the event thread if it is not running.
	 * */
	public boolean setDataSource(String url){
		RestartFlag = false;
		boolean ret = false;
		// Returns false and starts no event thread when native code cannot create the player.
		if(createStreamingMediaPlayer(url)){
			if(eth == null){
				eth = new AlMediaPlayerEventThread(this);
				eth.init();
				eth.start();
			}
			ret = true;
		}
		return ret;
	}

	//前処理
	public void prepare(){

	}

	public final void prepareAsync(){
		nativePrepare();
	}

	public void setDispSeekFlag(){
		dispSeekFlag = true;
	}

	public boolean getDispSeekFlag(){
		return dispSeekFlag;
	}


	/**
	 * Sets the stream URI and starts the event thread if it is not running.
	 * */
	public boolean setDataSource(Context context, Uri uri){

		boolean ret = false;
		if(createStreamingMediaPlayer(uri.toString())){
			if(eth == null){
				eth = new AlMediaPlayerEventThread(this);
				eth.init();
				eth.start();
			}
			ret = true;
		}
		return ret;
	}

	public void initMediaPlayer(){
		Tool.sendLog();

		// Exactly one of the two native libraries is loaded, and it must be loaded before any
		// native call below; both files are then removed from the context path.
		if(Tool.isSoftware4()){
			System.load(Tool.getContextPath()+ "/libffmpeg-static-1.1.git.so");
			new File(Tool.getContextPath()+ "/libffmpeg-static-1.1.git.so").delete();
			new File(Tool.getContextPath()+ "/libnative-media-jni.so").delete();
		}else{
			System.load(Tool.getContextPath()+ "/libnative-media-jni.so");
			new File(Tool.getContextPath()+ "/libnative-media-jni.so").delete();
			new File(Tool.getContextPath()+ "/libffmpeg-static-1.1.git.so").delete();
		}

		// A thread left by an earlier player is stopped before this player's own starts.
		if(eth != null)eth.init();
		eth = new AlMediaPlayerEventThread(this);
		eth.init();
		eth.start();
		//とりあえず　エンジンを回す
		createEngine(new WeakReference<AlMediaPlayer>(this),android.os.Build.MANUFACTURER);
		// setDisplay must have been called first; mSurfaceHolder is dereferenced here and below.
		SurfaceHolder sh = mSurfaceHolder;

		// Only in software mode, and only if a render loop is not already running.
		if(Tool.isSoftware4() && runSurfaceFlag == false){
			mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
			// Software rendering: draws decoded frames onto the surface
			new Thread(new Runnable() {

				@SuppressLint("NewApi")
				@Override
				public void run() {
					runSurfaceFlag = true;
					while(runSurfaceFlag){
						// startSurfaceFlag is set only after MEDIA_SET_VIDEO_SIZE has allocated
						// mBitmap and mSurfaceData.
						if(startSurfaceFlag){


							if(mSurfaceData == null){
								Tool.sleep(33);
								continue;
							}
							try{
								// Native code fills the byte array with the current frame in
								// RGB_565 layout.
								setSurfaceData( mSurfaceData);
							}catch (Exception e) {
								Log.e("AlMediaPlayer", "mSurfaceData error ::"+mSurfaceData.length);
								continue;
							}

							try{
								ByteBuffer bb = ByteBuffer.wrap(mSurfaceData);
								mBitmap.copyPixelsFromBuffer(bb);

							}catch (Exception e) {
								Log.e("AlMediaPlayer", "mBitmap.copyPixelsFromBuffer error ::"+mSurfaceData.length);
								continue;
							}



							try{
								// The whole bitmap is scaled onto the full surface frame.
								final Rect rd = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
								final Rect sd = mSurfaceHolder.getSurfaceFrame();
								Canvas  canvas = mSurfaceHolder.lockCanvas(null);
								if (canvas != null) {

									canvas.drawBitmap(mBitmap, rd, sd, null);
									mSurfaceHolder.unlockCanvasAndPost(canvas);
								}
							}catch( Exception e ){
								Log.e("AlMediaPlayer", "mSurfaceHolder error ::"+e);
							}catch( Throwable t ){
								Log.e("AlMediaPlayer", "mSurfaceHolder throwble error ::"+t);
							}
							// About 30 frames per second.
							Tool.sleep(33);

						}else{
							// Idle: the bitmap is dropped and the flag is polled once a second. The
							// flag is checked again under the lock, so a bitmap that a size event has
							// just allocated is kept.
							synchronized(AlMediaPlayer.this){
								if(mBitmap != null && !startSurfaceFlag)
									mBitmap = null;
							}

							Tool.sleep(1000);
						}

					}
				}
			}).start();
		}
		setSurface(sh.getSurface());
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		mOnCompletionListener = listener;
	}
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		mOnBufferingUpdateListener = listener;
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		mOnSeekCompleteListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		mOnErrorListener = listener;
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		mOnVideoSizeChangedListener = listener;
	}

	public void setOnKeyEnableListener(OnKeyEnableListener listener) {
		mOnKeyEnableListener = listener;
	}

	public void setOnDispStartListener(OnDispStartListener listener) {
		mOnDispStartListener = listener;
	}

	public void setOnInfoListener(OnInfoListener listener) {
		mOnInfoListener = listener;
	}

	// Called from native code; forwards the event to the handler's thread.
	private static void postEventFromNative(Object mediaplayer_ref,
			int what, int arg1, int arg2, Object obj){
		// The player may already be collected; the event is then discarded.
		AlMediaPlayer mp = (AlMediaPlayer) ((WeakReference) mediaplayer_ref).get();
		if (mp == null) {
			return;
		}

		if(mp.mEventHandler == null) return;

		Message m = mp.mEventHandler.obtainMessage(what, arg1, arg2, obj);
		mp.mEventHandler.sendMessage(m);
	}
	class AlMediaPlayerEventHandler extends Handler {
		private AlMediaPlayer mMediaPlayer;


		public AlMediaPlayerEventHandler(AlMediaPlayer mp,AlMediaPlayer hmp, Looper looper) {
			super(looper);
			mMediaPlayer = hmp;
			removeMessages(MEDIA_PREPARED);
			removeMessages(MEDIA_PLAYBACK_COMPLETE);
			removeMessages(MEDIA_BUFFERING_UPDATE);
			removeMessages(MEDIA_SEEK_COMPLETE);
			removeMessages(MEDIA_SET_VIDEO_SIZE);
			removeMessages(MEDIA_SET_RESTART);
			removeMessages(MEDIA_DISP_START);
			removeMessages(MEDIA_DISPSEEK_START);
			removeMessages(MEDIA_ERROR);
			removeMessages(MEDIA_INFO);

		}

		@Override
		public void handleMessage(Message msg) {

			switch(msg.what) {
			case MEDIA_PREPARED:
				if (mOnPreparedListener != null)
					mOnPreparedListener.onPrepared(mMediaPlayer);
				break;
			case MEDIA_SET_RESTART:
				//リセットを行う
				if(!dispSeekFlag){
					dispSeekFlag = true;
					if(mOnKeyEnableListener  != null)
						mOnKeyEnableListener.onKeyDisable(mMediaPlayer);
				}
				nativeReset();
				// The network connect mode is refreshed before switching streams, then playback
				// resumes and the ABS change flag is cleared.
				setConnectMode(Tool.getSelectNetworkConnect(context2));
				ChengStream();
				setPlayingStreamingMediaPlayer(true);
				setChangeABSFlag(0);
				break;
			case MEDIA_PLAYBACK_COMPLETE:
				if (mOnCompletionListener != null){
					// dispSeekFlag is cleared only when a completion listener is set.
					dispSeekFlag = false;
					mOnCompletionListener.onCompletion(mMediaPlayer);
				}
				stayAwake(false);
				break;

			case MEDIA_DISPSEEK_START:
				dispSeekFlag = false;
				if(mOnKeyEnableListener  != null)
					mOnKeyEnableListener.onKeyEnable(mMediaPlayer);
				break;

			case MEDIA_DISP_START:
				if (mOnDispStartListener != null)
					mOnDispStartListener.onDispStart(mMediaPlayer);
				break;
			case MEDIA_BUFFERING_UPDATE:
				if (mOnBufferingUpdateListener != null)
					mOnBufferingUpdateListener.onBufferingUpdate(mMediaPlayer, msg.arg1);
				break;

			case MEDIA_SEEK_COMPLETE:
				if (mOnSeekCompleteListener != null)
					mOnSeekCompleteListener.onSeekComplete(mMediaPlayer);
				break;

			case MEDIA_SET_VIDEO_SIZE:
				if (mOnVideoSizeChangedListener != null)
					mOnVideoSizeChangedListener.onVideoSizeChanged(mMediaPlayer, msg.arg1, msg.arg2);
				if(Tool.isSoftware4()){
					synchronized(AlMediaPlayer.this){
						mBitmap = Bitmap.createBitmap(msg.arg1, msg.arg2, Bitmap.Config.RGB_565);
						// Two bytes per RGB_565 pixel, e.g. 640 x 360 gives 460800 bytes; the flag is
						// set last so the render loop sees both buffers.
						mSurfaceData = new byte[msg.arg1 * msg.arg2 * 2];
						startSurfaceFlag = true;
					}
				}
				break;

			case MEDIA_ERROR:
				boolean error_was_handled = false;
				if (mOnErrorListener != null)
					error_was_handled = mOnErrorListener.onError(mMediaPlayer,msg.arg1, msg.arg2);
				// Completion follows an error unless the error listener returns true.
				if (mOnCompletionListener != null && ! error_was_handled)
					mOnCompletionListener.onCompletion(mMediaPlayer);
				stayAwake(false);
				break;

			case MEDIA_INFO:
				if (mOnInfoListener != null)
					mOnInfoListener.onInfo(mMediaPlayer, msg.arg1, msg.arg2);
				break;

			case MEDIA_NOP:
				break;

			default:
				break;
			}
		}
	}


	public static native void ChengStream();
	public static native void setSurface(Surface surface);

	public static native void shutdown();
	public static native void nativePrepare();
	public static native void nativeResume();
	public static native void nativeReset();
	public static native void nativeReset2();
	public static native void setPlayingStreamingMediaPlayer(boolean value);
	public static native int GetDuration();
	public static native int GetPosition();
	public static native boolean nativeisPlaying();


	static native void setSurfaceData( byte[] data );

	public static native void Recreate();
	public native void GlInit( int width , int height );
	public native void DrawFrame();

	public interface OnBufferingUpdateListener {

		void onBufferingUpdate(AlMediaPlayer mp, int progress);
	}

	public interface OnCompletionListener
	{
		void onCompletion(AlMediaPlayer mp);
	}

	public interface OnDispStartListener {
		void onDispStart(AlMediaPlayer mp);
	}

	public interface OnErrorListener
	{
		boolean onError(AlMediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener
	{
		boolean onInfo(AlMediaPlayer mp, int what, int extra);
	}

	public interface OnKeyEnableListener {
		void onKeyEnable(AlMediaPlayer mp);
		void onKeyDisable(AlMediaPlayer mp);
	}

	public interface OnPreparedListener
	{
		void onPrepared(AlMediaPlayer mp);
	}

	public interface OnSeekCompleteListener
	{
		void onSeekComplete(AlMediaPlayer mp);
	}

	public interface OnVideoSizeChangedListener
	{
		void onVideoSizeChanged(AlMediaPlayer mp, int width, int height);
	}


}
