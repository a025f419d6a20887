/*
 * Adapts the platform android.media.MediaPlayer to the PlaybackController interface, forwarding
 * its callbacks to client listeners with the PacPlayer from setPacPlayer as the source. Seven
 * listener setters register this object with mediaPlayer; the display-start and key-enable
 * listeners are only stored, and fire from onVideoSizeChanged and keyEnable. When preparation
 * finishes near the start of the media, onPrepared launches a daemon thread that polls
 * MediaPlayer.getBufferingState and reports an estimated percentage through onBufferingUpdate. The
 * volatile mBufferThreadRunFlag is shared with that thread: -1 keeps it polling, and
 * onVideoSizeChanged or a later onPrepared ends it by setting a non-negative value.
 */
package pac.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.util.Map;

public final class SystemMediaPlayer implements 
android.media.MediaPlayer.OnBufferingUpdateListener,
android.media.MediaPlayer.OnCompletionListener,
android.media.MediaPlayer.OnErrorListener,
android.media.MediaPlayer.OnInfoListener,
android.media.MediaPlayer.OnPreparedListener,
android.media.MediaPlayer.OnSeekCompleteListener,
android.media.MediaPlayer.OnVideoSizeChangedListener
,PlaybackController{

	private PacPlayer player;

	private OnBufferingUpdateListener bufferingUpdateListener;
	private OnCompletionListener completionListener;
	private OnErrorListener errorListener;
	private OnInfoListener infoListener;
	private OnPreparedListener preparedListener;
	private OnVideoSizeChangedListener videoSizeChangedListener;
	private OnSeekCompleteListener seekCompleteListener;
	private OnDispStartListener dispStartListener;
	private OnKeyEnableListener keyEnableListener;

	/**
	 * Static, so all instances share the window size from the most recent constructor call.
	 */
	private static int winW = 0, winH = 0;

	/**
	 * Last poll thread started by onPrepared, kept so a later onPrepared can join it before
	 * starting another.
	 */
	private Thread mBufferThread = null;
	/**
	 * -1 while the poll thread runs; 0 asks it to stop or marks it idle; 10 is set when the video
	 * size arrives and is passed on as the final percentage.
	 */
	volatile int mBufferThreadRunFlag = 0;

	private android.media.MediaPlayer mediaPlayer = null;

	public SystemMediaPlayer(final int winW,final int winH)
	{
		this.winW = winW;
		this.winH = winH;

		mediaPlayer = new android.media.MediaPlayer();
		
		print( mediaPlayer );
	}




	/**
	 * Each setter up to setOnCompletionListener stores the client listener and registers this
	 * object with mediaPlayer, so platform events come back through the on... methods here.
	 */
	public final void setOnPreparedListener(OnPreparedListener preparedListener) {
		this.preparedListener = preparedListener;
		mediaPlayer.setOnPreparedListener(SystemMediaPlayer.this);
	}
	public final void setOnErrorListener(OnErrorListener errorListener) {
		this.errorListener = errorListener;
		mediaPlayer.setOnErrorListener(SystemMediaPlayer.this);
	}
	@SuppressLint("NewApi")
	public final void setOnInfoListener(OnInfoListener infoListener) {
		this.infoListener = infoListener;
		mediaPlayer.setOnInfoListener(SystemMediaPlayer.this);
	}

	public final void setOnBufferingUpdateListener(OnBufferingUpdateListener bufferingUpdateListener) {
		this.bufferingUpdateListener = bufferingUpdateListener;
		mediaPlayer.setOnBufferingUpdateListener(SystemMediaPlayer.this);
	}

	public final void setOnSeekCompleteListener(OnSeekCompleteListener seekCompleteListener) {
		this.seekCompleteListener = seekCompleteListener;
		mediaPlayer.setOnSeekCompleteListener(SystemMediaPlayer.this);
	}
	@SuppressLint("NewApi")
	public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeChangedListener) {
		this.videoSizeChangedListener = videoSizeChangedListener;
		mediaPlayer.setOnVideoSizeChangedListener(SystemMediaPlayer.this);
	}
	public final void setOnCompletionListener(OnCompletionListener completionListener) {
		this.completionListener = completionListener;
		mediaPlayer.setOnCompletionListener(SystemMediaPlayer.this);
	}
	public final void setScreenOnWhilePlaying(boolean screenOn) {
		mediaPlayer.setScreenOnWhilePlaying(screenOn);
	}
	public final void setAudioStreamType(int streamType) {
		mediaPlayer.setAudioStreamType(streamType);
	}
	public final void setLooping(boolean looping) {
	}

	/**
	 * A Throwable, e.g. a wrong-state error when no source was set, is reported to the error
	 * listener.
	 */
	public final void prepareAsync()
	{
		print("prepareAsync  ::");
		try {
			mediaPlayer.prepareAsync();
		}catch(Throwable t)
		{
			print(t);
			onError(mediaPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
		}
	}

	public final void start() {
		print("start  ::");
		mediaPlayer.start();
	}

	public final void pause() {
		mediaPlayer.pause();
	}

	public final void stop() {
		print("stop  ::");
		mediaPlayer.stop();
	}

	public final void reset() {
		print("reset");
		mediaPlayer.reset();
	}

	public final int getVideoWidth() {
		return mediaPlayer.getVideoWidth();
	}

	public final int getVideoHeight() {
		return mediaPlayer.getVideoHeight();
	}

	public final boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public final int getDuration() {
		return mediaPlayer.getDuration();
	}

	/**
	 * Exceptions are swallowed and reported as position 0, which onPrepared then treats as the
	 * start of the media.
	 */
	public final int getCurrentPosition() {
		int position = 0;
		try
		{
			position = mediaPlayer.getCurrentPosition();
		}catch(Exception e){
		}
		return position;
	}

	public final boolean onError(android.media.MediaPlayer mp, int what, int extra) {

		print("i2 onError :: k ::" + what + " l ::" + extra );
		boolean fRet = false;
		if(errorListener != null){
			fRet = errorListener.onError(player, what, extra);
		}
		return fRet;
	}

	/**
	 * setPrepared runs before the client listener, and only when setPacPlayer has been called.
	 */
	public final void onPrepared(final android.media.MediaPlayer mp) {
		print("i2 onPrepared start ::" );
		if(player != null){
			player.setPrepared();
		}
		if(preparedListener != null){
			preparedListener.onPrepared(player);
		}
		// Polling starts only when the position is under 1000 ms, and a failed position read also
		// counts as 0.
		if(getCurrentPosition() < 1000)
		{
			// A poller still running from an earlier prepare is told to stop and joined, so two
			// pollers do not report at once.
			if(mBufferThreadRunFlag < 0)
			{
				mBufferThreadRunFlag = 0;
				if(mBufferThread != null) {
					try {
						mBufferThread.join();
					}catch(InterruptedException e) {
					}
				}
			}
			// Reports an estimated buffering percentage until the video size is known
			mBufferThread = new Thread(new Runnable() {
				public void run() {
					try {

						MediaPlayer.getBufferingState(1);
						while(mBufferThreadRunFlag < 0)
						{
							int state = MediaPlayer.getBufferingState(0);
							// The low 16 bits give a count and the high bits a time value; for
							// example, state 0x04E20002 gives cnt 2 and time 1250.
							int cnt = state & 0xFFFF;
							int time = state >> 16;
							int i;
							int buffered = 0;
							// Each step closes a fifth of the gap to 20 with integer division,
							// giving 4, 7, 9, 11, 12, 13, 14, 15 and 16, where (20-16)/5 is 0, so
							// buffered never exceeds 16.
							for(i=0; i<cnt; i++)
							{
								buffered += (20-buffered)/5;
							}
							
							// The time value fills the remaining gap linearly over 2500. With cnt
							// 2 and time 1250 this gives 7 + 13*1250/2500 = 13, and the result
							// stays below 20 while time is below 2500.
							int percent = buffered + (20-buffered)*time/2500;
							
							SystemMediaPlayer.this.onBufferingUpdate(mp, percent);
							Thread.sleep(100);
						}
						// Reports the flag value that ended the loop: 10 after onVideoSizeChanged,
						// or 0 after a stop request from onPrepared.
						SystemMediaPlayer.this.onBufferingUpdate(mp, mBufferThreadRunFlag);
					}catch(Throwable e) {
					}
					// Reached after the loop or after any exception, marking the poller idle
					// again.
					mBufferThreadRunFlag = 0;
				}
			});
			// A daemon thread does not keep the process alive by itself; the flag is set to -1
			// before start so that the loop is entered.
			mBufferThread.setDaemon(true);
			mBufferThreadRunFlag = -1;
			mBufferThread.start();
		}
	}

	public final void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
		print("i2 onBufferingUpdate k ::" + percent );
		if(bufferingUpdateListener != null){
			bufferingUpdateListener.onBufferingUpdate(player, percent);
		}
	}

	public final void onSeekComplete(android.media.MediaPlayer mp) {
		print("i2 onSeekComplete start ::" );
		if(seekCompleteListener != null){
			seekCompleteListener.onSeekComplete(player);
		}
	}

	public final void onCompletion(android.media.MediaPlayer mp) {
		print("i2 onCompletion c ::");
		if(completionListener != null){
			completionListener.onCompletion(player);
		}
	}
	public final boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
		boolean fRet = false;
		print("i2 onInfo :: k ::" + what + " l ::" + extra);
		if(infoListener != null){
			fRet = infoListener.onInfo(player, what, extra);
		}
		return fRet;
	}
	
	
	
	/**
	 * Each size report runs the size listener first, then stops polling, then fires
	 * dispStartListener.
	 */
	public final void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
		print("i2 onVideoSizeChanged ::");
		if(videoSizeChangedListener != null){
			videoSizeChangedListener.onVideoSizeChanged(player, width, height);
		}
		// A non-negative flag ends the buffering poll thread
		mBufferThreadRunFlag = 10;
		if(dispStartListener != null){
			dispStartListener.onDispStart(player);
		}
	}

	/**
	 * Resets before releasing; mediaPlayer is created only in the constructor and is not recreated
	 * afterwards.
	 */
	public final void release() {
		print("release");
		mediaPlayer.reset();
		mediaPlayer.release();
	}

	/**
	 * A failure is reported only through onError, with MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO.
	 */
	public final void setDataSource(String path) {
		try{
			mediaPlayer.setDataSource(path);
		}catch(Exception e){
			onError(mediaPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
		}

	}
	/**
	 * Returns false when the platform player throws. header is never used.
	 */
	@SuppressWarnings("rawtypes")
	public final boolean setDataSource(Context context, Uri uri, Map header)
	{	
		boolean fRet = true;
		print(context + " " + uri);
		
		try {
			mediaPlayer.setDataSource(context, uri);
		}catch(Throwable thr) {
			print("i setDataSource error Throwable ::" + thr);
			fRet = false;
		}
		
		return fRet;
		
	}
	
	public final void setDisplay(final SurfaceHolder sholder) {
		print("setDisplay  ::");
		mediaPlayer.setDisplay(sholder);
	}

	/**
	 * A failure here is reported through onError, whereas AlMediaPlayerAdapter.prepare drops it.
	 */
	public final void prepare() {
		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
			onError(mediaPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
		}
	}

	/**
	 * HLS mode and bit rate come from static methods of the MediaPlayer class used by the poll
	 * thread, not from mediaPlayer.
	 */
	public final int getHLSMode(){
		return MediaPlayer.getHLSMode();
	}

	public void setConnectMode(int mode){
	}

	public final int getVideoBitRate(){
		return MediaPlayer.getVideoBitRate();
	}

	public final int getVideoLevel(){
		return 0;
	}

	public final int getVideoProfile(){
		return 0;
	}

	/**
	 * Invoked by the caller; it is the only place keyEnableListener.onKeyEnable is called in this
	 * class.
	 */
	public void keyEnable()
	{
		print("i2 onKeyEnable start ::" );
		if(keyEnableListener != null){
			keyEnableListener.onKeyEnable(player);
		}
	}
	/**
	 * Only stores the listener and does not register anything with mediaPlayer.
	 */
	@Override
	public final void setOnKeyEnableListener(OnKeyEnableListener keyEnableListener) {
		this.keyEnableListener = keyEnableListener;
		
	}
	public final void setUseModifyExtractor() {
	}
	
	/**
	 * Only stored; onVideoSizeChanged fires it.
	 */
	@Override
	public final void setOnDispStartListener(OnDispStartListener dispStartListener) {
		this.dispStartListener = dispStartListener;
		
	}
	/**
	 * Raises error what=100, extra=500; if the listener returns false or none is set, the
	 * completion listener is notified as well.
	 */
	@Override
	public final void onAuthenticationError() {
		print("i2 onAuthenticationError start ::" );
		boolean fRet = false;
		if(errorListener != null){
			fRet = errorListener.onError(player, 100, 500);
		}
		print("i2 onAuthenticationError flag ::" + fRet);
		if(fRet == false){
			if(completionListener != null){
				completionListener.onCompletion(player);
			}
		}
		print("i2 onAuthenticationError end ::" );
	}
	@Override
	public final void onLineStateError() {
	}
	/**
	 * Adaptive-bitrate queries return -1 or null, the same values AlMediaPlayerAdapter gives when
	 * its player is null.
	 */
	public final int setABSMode(boolean abr){
		return -1;
	}
	public final int getABSMode(){
		return -1;
	}
	public final int getNumABR(){
		return -1;
	}
	public final int[] getDataABR(final int num){
		return null;
	}
	public void changeABR(int abr, int mode){
	}
	public final void setDispSeekFlag()
	{
	}
	public final boolean getDispSeekFlag()
	{
		return false;
	}
	
	
	@Override
	public void changeABR2(int abr, int mode) {
	}

	public int getBufferTimePosition(){
		return 0;
	
	}
	@Override
	public boolean getCompleteFlag() {
		return false;
	}
	@Override
	public boolean isPlayingCheck() { return false; }
	@Override
	public long getTotalRecieveSize(int flg){
		return 0;
	}

	public void print(Object o){
	 }

	@Override
	public boolean resetCheck() {
		return true;
	}

	@Override
	public void setPacPlayer(PacPlayer player)
	{
		this.player = player;
		
	}

	/**
	 * The position read after seeking feeds only the log line.
	 */
	@Override
	public final void seekTo(int msec) {
		mediaPlayer.seekTo(msec);
		int position = mediaPlayer.getCurrentPosition();
		print("-seek start--->" + position);
	}

	@Override
	public void setContext(Context cont) {

	}

	@Override
	public void initMediaPlayer(){

	}

	@Override
	public void setGlView(MyGLSurfaceView glview){}

	@Override
	public void stopVideoEventMonitoring(){}

}
