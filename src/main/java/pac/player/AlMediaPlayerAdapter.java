/*
 * Adapts AlMediaPlayer to the PlaybackController interface so callers can drive it like any other
 * playback backend. Each setOn...Listener call stores the caller's listener and registers this
 * object with alPlayer. When alPlayer fires a callback, the matching method here forwards it to
 * the stored listener with the PacPlayer from setPacPlayer as the source, never alPlayer itself.
 * setPacPlayer therefore has to run before events arrive, or listeners receive null and onPrepared
 * skips setPrepared. Control and query calls pass straight through to alPlayer, and failures in
 * setDataSource(String) and prepareAsync become onError events.
 */
package pac.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.util.Map;

public final class AlMediaPlayerAdapter implements 
AlMediaPlayer.OnBufferingUpdateListener,
AlMediaPlayer.OnCompletionListener,
AlMediaPlayer.OnDispStartListener,
AlMediaPlayer.OnErrorListener,
AlMediaPlayer.OnInfoListener,
AlMediaPlayer.OnKeyEnableListener,
AlMediaPlayer.OnPreparedListener,
AlMediaPlayer.OnSeekCompleteListener,
AlMediaPlayer.OnVideoSizeChangedListener
,PlaybackController{

/**
 * Static, so every instance shares the window size passed to the most recent constructor call; the
 * same holds for winH.
 */
private static int winW = 0;
private static int winH = 0;

/**
 * Source object handed to every client listener; it stays null until setPacPlayer is called.
 */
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
 * Created once in the constructor and never replaced, so release leaves this adapter holding a
 * released player.
 */
private AlMediaPlayer alPlayer = null;

public AlMediaPlayerAdapter(final int winW,final int winH)
{
	this.winW = winW;
	this.winH = winH;

	alPlayer = new AlMediaPlayer();
	
	print( alPlayer );
}




/**
 * Every setter below follows this pattern: keep the client listener, then register this adapter
 * with alPlayer so the event comes back through the matching on... method. Passing null still
 * registers the adapter, which then drops the event at its null check.
 */
public final void setOnPreparedListener(OnPreparedListener preparedListener) {
	this.preparedListener = preparedListener;
	alPlayer.setOnPreparedListener(AlMediaPlayerAdapter.this);
}
public final void setOnErrorListener(OnErrorListener errorListener) {
	this.errorListener = errorListener;
	alPlayer.setOnErrorListener(AlMediaPlayerAdapter.this);
}
public final void setOnInfoListener(OnInfoListener infoListener) {
	this.infoListener = infoListener;
	alPlayer.setOnInfoListener(AlMediaPlayerAdapter.this);
}

public final void setOnBufferingUpdateListener(OnBufferingUpdateListener bufferingUpdateListener) {
	this.bufferingUpdateListener = bufferingUpdateListener;
	alPlayer.setOnBufferingUpdateListener(AlMediaPlayerAdapter.this);
}

public final void setOnSeekCompleteListener(OnSeekCompleteListener seekCompleteListener) {
	this.seekCompleteListener = seekCompleteListener;
	alPlayer.setOnSeekCompleteListener(AlMediaPlayerAdapter.this);
}
public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeChangedListener) {
	this.videoSizeChangedListener = videoSizeChangedListener;
	alPlayer.setOnVideoSizeChangedListener(AlMediaPlayerAdapter.this);
}
public final void setOnCompletionListener(OnCompletionListener completionListener) {
	this.completionListener = completionListener;
	alPlayer.setOnCompletionListener(AlMediaPlayerAdapter.this);
}
public final void setOnDispStartListener(OnDispStartListener dispStartListener) {
	this.dispStartListener = dispStartListener;
	alPlayer.setOnDispStartListener(AlMediaPlayerAdapter.this);
}
public final void setOnKeyEnableListener(OnKeyEnableListener keyEnableListener) {
	this.keyEnableListener = keyEnableListener;
	alPlayer.setOnKeyEnableListener(AlMediaPlayerAdapter.this);
}
public final void setScreenOnWhilePlaying(boolean screenOn) {
	alPlayer.setScreenOnWhilePlaying(screenOn);
}
public final void setAudioStreamType(int streamType) {
	alPlayer.setAudioStreamType(streamType);
}
public final void setLooping(boolean looping) {
}

/**
 * A Throwable is reported to the error listener, so a failed prepare still ends in an event.
 */
public final void prepareAsync()
{
	print("prepareAsync  ::");
	try {
		alPlayer.prepareAsync();
	}catch(Throwable t)
	{
		print(t);
		onError(alPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
	}
}

public final void start() {
	print("start  ::");
	alPlayer.start();
}

public final void pause() {
	alPlayer.pause();
}

public final void stop() {
	print("stop  ::");
	alPlayer.stop();
}

public final void reset() {
	print("i3 reset start ::");
	alPlayer.reset();
	print("i3 reset end ::");
}

/**
 * Reads a static getter of AlMediaPlayer rather than the alPlayer instance; getVideoHeight does
 * the same.
 */
public final int getVideoWidth() {
	return AlMediaPlayer.getVideoWidth();
}

public final int getVideoHeight() {
	return AlMediaPlayer.getVideoHeight();
}

public final boolean isPlaying() {
	return alPlayer.isPlaying();
}

public final int getDuration() {
	return alPlayer.getDuration();
}

/**
 * Any exception from alPlayer is swallowed and reported as position 0, so callers cannot tell a
 * failure from the start of playback.
 */
public final int getCurrentPosition() {
	int position = 0;
	try
	{
		position = alPlayer.getCurrentPosition();
	}catch(Exception e){
	}
	return position;
}

/**
 * Also called directly by prepareAsync and setDataSource to report local failures; returns the
 * listener's answer, or false when no listener is set.
 */
public final boolean onError(AlMediaPlayer mp, int what, int extra) {

	print("i2 onError :: k ::" + what + " l ::" + extra );
	boolean fRet = false;
	if(errorListener != null){
		fRet = errorListener.onError(player, what, extra);
	}
	return fRet;
}

/**
 * setPrepared runs before the client listener is told, and is skipped when setPacPlayer was never
 * called.
 */
public final void onPrepared(AlMediaPlayer mp) {
	print("i2 onPrepared start ::" );
	if(player != null){
		player.setPrepared();
	}
	if(preparedListener != null){
		preparedListener.onPrepared(player);
	}
}

public final void onBufferingUpdate(AlMediaPlayer mp, int percent) {
	print("i2 onBufferingUpdate k ::" + percent );
	if(bufferingUpdateListener != null){
		bufferingUpdateListener.onBufferingUpdate(player, percent);
	}
}

public final void onSeekComplete(AlMediaPlayer mp) {
	print("i2 onSeekComplete start ::" );
	if(seekCompleteListener != null){
		seekCompleteListener.onSeekComplete(player);
	}
}

public final void onCompletion(AlMediaPlayer mp) {
	print("i3 onCompletion c ::");
	if(completionListener != null){
		completionListener.onCompletion(player);
	}
}



public final void onDispStart(AlMediaPlayer mp) {
	print("i3 onDispStart start ::" );
	if(dispStartListener != null){
		dispStartListener.onDispStart(player);
	}
}

/**
 * Returns the listener's answer, or false when no info listener is set.
 */
public final boolean onInfo(AlMediaPlayer mp, int what, int extra) {
	boolean fRet = false;
	print("i2 onInfo :: k ::" + what + " l ::" + extra );
	if(infoListener != null){
		fRet = infoListener.onInfo(player, what, extra);
	}
	return fRet;
}

public final void onKeyDisable(AlMediaPlayer mp) {
	print("i3 onKeyDisable start ::" );
	if(keyEnableListener != null){
		keyEnableListener.onKeyDisable(player);
	}
}

public final void onKeyEnable(AlMediaPlayer mp) {
	print("i3 onKeyEnable start ::" );
	if(keyEnableListener != null){
		keyEnableListener.onKeyEnable(player);
	}
}

public final void onVideoSizeChanged(AlMediaPlayer mp, int width, int height) {
	print("i3 onVideoSizeChanged k ::" + width +  " l ::" + height);
	if(videoSizeChangedListener != null){
		videoSizeChangedListener.onVideoSizeChanged(player, width, height);
	}
}

/**
 * Tears alPlayer down in two steps, reset2 and then release, in that order.
 */
public final void release() {
	print("i3 release start");
	alPlayer.reset2();
	print("i3 release step 1");
	alPlayer.release();
	print("i3 release end");
}

/**
 * This overload returns nothing, so a false return and an exception are both reported through
 * onError with MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO.
 */
public final void setDataSource(String path) {
	try{
		if(!alPlayer.setDataSource(path))
			onError(alPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
	}catch(Exception e){
		onError(alPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
	}

}
/**
 * Returns AlMediaPlayer's own result, and false if it throws. The map header is not passed on.
 */
@SuppressWarnings("rawtypes")
public final boolean setDataSource(Context context, Uri uri, Map header)
{	
	boolean fRet = true;
	print(context + " " + uri);
	
	try {
		fRet = alPlayer.setDataSource(context, uri);
	}catch(Throwable thr) {
		print("i setDataSource error Throwable ::" + thr);
		fRet = false;
	}
	
	return fRet;
	
}

public final void setDisplay(final SurfaceHolder sholder) {
	print("setDisplay  ::");
	alPlayer.setDisplay(sholder);
}

/**
 * Unlike prepareAsync, an exception here is discarded and no onError event follows.
 */
public final void prepare() {
	try {
		alPlayer.prepare();
	} catch (Exception e) {
	}
}

public final int getHLSMode(){
	return alPlayer.getHLSMode();
}

/**
 * Like the methods below, guarded by a null check on alPlayer; getters then return their default
 * of -1, null, true, false or 0 depending on the method.
 */
public void setConnectMode(int mode){
	if(alPlayer != null){
		alPlayer.setConnectMode(mode);
	}
}
public void setContext(Context context){
	if(alPlayer != null){
		alPlayer.setContext(context);
	}
}

public final int getVideoBitRate(){

	return alPlayer.getVideoBitRate();
}

public final int getVideoLevel(){
	return alPlayer.getVideoLevel();
	
}

public final int getVideoProfile(){
	return alPlayer.getVideoProfile();
	
}

/**
 * Fires onKeyEnable on demand from the caller, taking the same path as the alPlayer callback
 * onKeyEnable.
 */
public void keyEnable()
{
	print("i3 onKeyEnable start ::" );
	if(keyEnableListener != null){
		keyEnableListener.onKeyEnable(player);
	}
}
public final void setUseModifyExtractor() {
}

/**
 * Raises error what=100, extra=550 to the error listener; if it returns false or no listener is
 * set, the completion listener is notified as well, so playback still ends with an event.
 */
@Override
public final void onLineStateError() {
	print("i3 onLineStateError start ::" );
	boolean fRet = false;
	if(errorListener != null){
		fRet = errorListener.onError(player, 100, 550);
	}
	print("i3 onLineStateError flag ::" + fRet);
	if(fRet == false){
		if(completionListener != null){
			completionListener.onCompletion(player);
		}
	}
	print("i3 onLineStateError end ::" );
}
/**
 * Same flow as onLineStateError, with extra=500 instead of 550.
 */
@Override
public final void onAuthenticationError() {
	print("i3 onAuthenticationError start ::" );
	boolean fRet = false;
	if(errorListener != null){
		fRet = errorListener.onError(player, 100, 500);
	}
	print("i3 onAuthenticationError flag ::" + fRet);
	if(fRet == false){
		if(completionListener != null){
			completionListener.onCompletion(player);
		}
	}
	print("i3 onAuthenticationError end ::" );
}

public final int setABSMode(boolean abr){
	int fRet = -1;
	if(alPlayer != null){
		fRet = alPlayer.setABR_Mode(abr);
	}
	return fRet;
}
public final int getABSMode(){
	int fRet = -1;
	if(alPlayer != null){
		fRet = alPlayer.getABR_Mode();
	}
	return fRet;
}
public final int getNumABR(){
	int fRet = -1;
	if(alPlayer != null){
		fRet = alPlayer.getABR_Num();
	}
	return fRet;
}
public final int[] getDataABR(final int num){
	int[] fRet = null;
	if(alPlayer != null){
		fRet = alPlayer.getABR_Data(num);
	}
	return fRet;
}

@Override
public void changeABR(int abr, int mode) {
	if(alPlayer != null){
		alPlayer.changeABR(abr, mode);
	}
}
public final void setDispSeekFlag()
{
	if(alPlayer != null){

		alPlayer.setDispSeekFlag();
	}
}
public final boolean getDispSeekFlag()
{
	boolean fRet = true;
	if(alPlayer != null){
		fRet = alPlayer.getDispSeekFlag();
	}
	return fRet;
}

@Override
public void changeABR2(int abr, int mode) {

	if(alPlayer != null){
		alPlayer.changeABR2(abr, mode);
	}
}

public boolean resetCheck() {

	 boolean fRet = true;
	 if(alPlayer != null){
		 fRet = alPlayer.resetCheck();
	 }
	 return fRet;
}

public int getBufferTimePosition(){
	int fRet = 0;
	if(alPlayer != null){
		fRet = alPlayer.getBufferTimePosition();

	}
	return fRet;
	
}
@Override
public boolean getCompleteFlag() {
	return false;
}
@Override
public boolean isPlayingCheck()
{ 
	boolean fRet = ( alPlayer == null ) ? false : alPlayer.isPlayingCheck(); 
	return fRet;
}
/**
 * Reads a static counter of AlMediaPlayer; the alPlayer check only decides between that value and
 * 0.
 */
@Override
public long getTotalRecieveSize(int flg){
	long ret = 0;
	if(alPlayer != null){
		ret = AlMediaPlayer.getTotalRecvSize(flg);
	}
	return ret;
}

/**
 * Ignores its argument, so every log call in this class produces no output.
 */
public void print(Object o){
}

/**
 * Must precede prepare and playback, since every forwarded event passes this object to the
 * listeners.
 */
@Override
public void setPacPlayer(PacPlayer player) {

	this.player = player;

}

/**
 * The position read after seeking feeds only the log line.
 */
@Override
public final void seekTo(int msec) {
	alPlayer.seekTo(msec);
    int position = alPlayer.getCurrentPosition();
    print("-seek start--->" + position);
}
@Override
public void setGlView(MyGLSurfaceView glview) {
	if(alPlayer != null)alPlayer.setGlView(glview);
}

@Override
public void initMediaPlayer()
{
	if(alPlayer != null)alPlayer.initMediaPlayer();
}

@Override
public void stopVideoEventMonitoring() {
}

}
