/*
 * Adapts MediaPlayer to PlaybackController. The constructor creates the MediaPlayer and hands it
 * this bridge. Each setOn...Listener stores the pac.player listener and registers the bridge
 * itself with MediaPlayer, so MediaPlayer callbacks arrive here and are passed on with pacPlayer
 * as the source. setPacPlayer should therefore come first, or listeners receive null. Control
 * calls and queries are forwarded directly; some check for a null player and return a fallback.
 * Errors from prepare and setDataSource(String) are turned into onError calls. Authentication and
 * line-state problems become synthetic errors that fall back to completion when the error listener
 * does not consume them. Still-image commands go through a single StillItem that is reused.
 */
package pac.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.util.Map;

public final class PlayerBridge implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnDispStartListener,
        MediaPlayer.OnKeyEnableListener, PlaybackController {
	// MediaPlayer の同名インタフェースと区別するため完全修飾名を使う
	private pac.player.OnBufferingUpdateListener bufferingUpdateListener;
	private pac.player.OnCompletionListener completionListener;
	private pac.player.OnErrorListener errorListener;
	private pac.player.OnInfoListener infoListener;
	private pac.player.OnVideoSizeChangedListener videoSizeChangedListener;
	private pac.player.OnPreparedListener preparedListener;
	private pac.player.OnSeekCompleteListener seekCompleteListener;
	private pac.player.OnDispStartListener dispStartListener;
	private pac.player.OnKeyEnableListener keyEnableListener;

	private MediaPlayer mediaPlayer = null;
	private PacPlayer pacPlayer;
	private boolean errorflag600= false;

	//画像表示用
	private StillItem mStillItem= new StillItem();

	/**
	 * コンストラクタ
	 */
	public PlayerBridge(int width, int height) {
		mediaPlayer = new MediaPlayer(width, height);
		mediaPlayer.setParent(this);		 
		print("i end ::");
	}

	/**
	 * Empty: the MediaPlayer is already created in the constructor.
	 */
	public void initMediaPlayer() {
	}

	/**
	 * 帯域の変更指示を MediaPlayerにポストする
	 */
	public void changeABR(int abr, int mode) {
		if (mediaPlayer != null) {
			mediaPlayer.changeABR(abr, mode);
		}
	}

	public void changeABR2(int abr, int mode) {
		if (mediaPlayer != null) {
			mediaPlayer.changeABR2(abr, mode);
		}
	}

	public int getBufferTimePosition() {
		// Returns 0 when there is no player.
		return (mediaPlayer != null ? mediaPlayer.GetBufferTimePosition() : 0);
	}

	/**
	 * 指定帯域のデータを取得する
	 *
	 * @param bandwidthValue 帯域
	 * @return 帯域値情報データ
	 */
	public int[] getDataABR(int bandwidthValue) {
		if (mediaPlayer != null) {
			return mediaPlayer.getDataABR(bandwidthValue);
		}
		// Returns null when there is no player, so callers must check the array before indexing
		// it.
		return null;
	}

	/**
	 * ABR状態を取得する
	 *
	 * @return -1..エラー
	 */
	public int getABSMode() {
		// Returns -1 when there is no player, the value documented for an error.
		return (mediaPlayer != null ? mediaPlayer.getABR_Mode() : -1);
	}

	/**
	 * ABR状態を設定する
	 *
	 * @param abrState ABR ON/OFF
	 * @return int 設定結果(-1..異常終了)
	 */
	public int setABSMode(boolean abrState) {
		return (mediaPlayer != null ? mediaPlayer.setABR_Mode(abrState) : -1);
	}

	/**
	 * 受信データサイズを取得する
	 */
	public long getTotalRecieveSize(int flg) {
		return (mediaPlayer != null ? mediaPlayer.getTotalRecvSize(flg) : 0);
	}

	/**
	 * 最大帯域数を取得する
	 *
	 * @return int 最大帯域数
	 */
	public int getNumABR() {
		// The fallback here is -1, not 0, so a caller can tell "no player" apart from a count.
		return (mediaPlayer != null ? mediaPlayer.getNumABR() : -1);
	}

	@Override
	public final void onAuthenticationError() {
		print("i onAuthenticationError start ::");
		// The error listener's return value decides whether completion also fires. If it returns
		// false, or no error listener is set, onCompletion is sent so playback ends through the
		// normal completion path.
		boolean consumed = false;
		if (errorListener != null) {
			// The same listener receives what 100 here, with extra 500, and what 100 with extra
			// 550 from onLineStateError, so it must tell the two apart by extra.
			consumed = errorListener.onError(pacPlayer,
					100, 500);
		}
		print("i onAuthenticationError flag ::" + consumed);
		if (!consumed) {
			if (completionListener != null)
				completionListener.onCompletion(pacPlayer);
		}
		print("i onAuthenticationError end ::");
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		print("i onBufferingUpdate k ::" + percent);
		if (bufferingUpdateListener != null)
			bufferingUpdateListener.onBufferingUpdate(pacPlayer, percent);
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		print("i onCompletion c ::");
		if (completionListener != null)
			completionListener.onCompletion(pacPlayer);
	}

	@Override
    public final void onDispStart(MediaPlayer mp) {
        print("i onDispStart start ::");
        if (dispStartListener != null)
        	dispStartListener.onDispStart(pacPlayer);        
    }
	
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		print("i onError :: k ::" + what + " l ::" + extra);
		// After an error with what 1 and extra -600, every later error is reported as handled and
		// never reaches errorListener. The -600 error itself is forwarded. reset clears the flag.
		if (what == 1 && extra == -600) {
			errorflag600= true;
		} else if (errorflag600) {
			return true;
		}
		// With no error listener the error is reported to MediaPlayer as not handled (false).
		return (errorListener != null ? errorListener.onError(pacPlayer, what, extra) : false);
	}

	@Override
	public final boolean onInfo(MediaPlayer mp, int what, int extra) {
		print("i onInfo :: k ::" + what + " l ::" + extra);
		return (infoListener != null ? infoListener.onInfo(pacPlayer, what, extra) : false);
	}

	@Override
	public final void onKeyDisable(MediaPlayer mp) {
		print("i onKeyDisable start ::");
		if (keyEnableListener != null)
			keyEnableListener.onKeyDisable(pacPlayer);
	}

	@Override
	public final void onKeyEnable(MediaPlayer mp) {
		print("i onKeyEnable start ::");
		if (keyEnableListener != null)
			keyEnableListener.onKeyEnable(pacPlayer);
	}

	@Override
	public final void onLineStateError() {
		print("i onLineStateError start ::");
		boolean consumed = false;
		if (errorListener != null) {
			consumed = errorListener.onError(pacPlayer,
					100, 550);
		}
		print("i onLineStateError flag ::" + consumed);
		if (!consumed) {
			if (completionListener != null)
				completionListener.onCompletion(pacPlayer);
		}
		print("i onLineStateError end ::");
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		print("i onPrepared start ::");
		if(pacPlayer != null){
			// pacPlayer is marked prepared before the listener runs, so the listener's onPrepared
			// already sees a prepared player.
			pacPlayer.setPrepared();
		}
		if (preparedListener != null)
			preparedListener.onPrepared(pacPlayer);	  	
	}

	@Override
    public final void onSeekComplete(MediaPlayer mp) {
        print("i onSeekComplete start ::");
        if (seekCompleteListener != null)
        	seekCompleteListener.onSeekComplete(pacPlayer);        
    }
	
	@Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        print("i onVideoSizeChanged k ::" + width + " l ::" + height);
        // The diagnostics below run only when a size listener is registered. They read values back
        // through pacPlayer, not mediaPlayer.
        if (videoSizeChangedListener != null){
            videoSizeChangedListener.onVideoSizeChanged(pacPlayer, width, height);

            if(pacPlayer != null) {
                print("onVideoSizeChanged w ::" + pacPlayer.getVideoWidth());
                print("onVideoSizeChanged h ::" + pacPlayer.getVideoHeight());
                int profile = pacPlayer.getVideoProfile();
                // Only profiles 0, 1 and 2 are logged; any other value prints nothing.
                if(profile == 0)
                	print("onVideoSizeChanged getVideoProfile base Profile ::");
                else if(profile == 1)
                	print("onVideoSizeChanged getVideoProfile main Profile ::");
                else if(profile == 2)
                	print("onVideoSizeChanged getVideoProfile hi Profile   ::");

                print("onVideoSizeChanged getVideoLevel   ::" + pacPlayer.getVideoLevel());

                print("onVideoSizeChanged BitRate ::" + pacPlayer.getVideoBitRate());
                
                int HLSMode = pacPlayer.getHLSMode();
                // An HLS mode of -1 (undefined) or any value other than 0 and 1 prints nothing.
                if(HLSMode == 0)
                	print("onVideoSizeChanged getHLSMode VOD");
                else if(HLSMode == 1)
                	print("onVideoSizeChanged getHLSMode LIVE");

            }
        }
    }
	
	@Override
    public final void pause() {
        // Unlike the guarded queries above, this and the other control calls use mediaPlayer
        // without a null check.
        mediaPlayer.pause();
    }

	@Override
    public final void prepare() {
		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
			// Any Exception from prepare is turned into an onError with MEDIA_ERROR_UNKNOWN and
			// MEDIA_ERROR_IO. It is therefore subject to the -600 suppression and reaches
			// errorListener instead of the caller.
			onError(mediaPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
		}
	}

	@Override
	public final void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

	public void print(String msg) {
		Tool.print(msg);
	}

	@Override
    public final void release() {	
        mediaPlayer.release();
    }
	
	@Override
	public final void reset() {
        // The flag is cleared before the reset call, so errors raised by the reset itself reach
        // errorListener again.
        errorflag600 = false;
        mediaPlayer.reset();
    }
	
	@Override
	public boolean resetCheck() {
		// Returns true when there is no player.
		return (mediaPlayer != null ? mediaPlayer.resetCheck() : true);
	}

	@Override
    public final void seekTo(int msec) {
        mediaPlayer.seekTo(msec);
    }

	@Override
    public void setPacPlayer(PacPlayer pPlayer){
        this.pacPlayer = pPlayer;
    }
	
    public void sendBitmap(int cmd, Bitmap bitmap) {
   		// The one reused StillItem is reloaded with this command and bitmap. pacPlayer must
   		// already be set, since it is used without a null check.
   		mStillItem.init(mediaPlayer, cmd, bitmap);
		pacPlayer.sendBitmap(mStillItem);
    }

    public void sendStillImageCmd(int cmd, StillItem item) {
   		// Acts only on this bridge's own StillItem. Passing a null bitmap to init keeps the bitmap
   		// stored earlier, so the command still refers to the last image.
   		if(mStillItem == item) {
   			mStillItem.init(mediaPlayer, cmd, null);
   			pacPlayer.sendBitmap(mStillItem);
   		}
    }

	public void setStillFlag() {
		mediaPlayer.setStillState(-1);
	}

	@Override
    public final void setAudioStreamType(int streamtype) {
        mediaPlayer.setAudioStreamType(streamtype);
    }

	@Override
    public void setContext(Context ctx) {
        if(mediaPlayer != null)
        	mediaPlayer.setContext(ctx);
    }

	@Override
	public final void setDataSource(String path) {
		// Exceptions from the back end are reported as an error, as in prepare().
		try {
			mediaPlayer.setDataSource(path);
		} catch (Exception e) {
			onError(mediaPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
		}
	}

	@Override
	public final boolean setDataSource(Context context, Uri uri, Map header) {
		try {
			mediaPlayer.setDataSource(context, uri);
		} catch (Throwable e) {
			print("i setDataSource error Throwable ::" + e);
			return false;
		}
		return true;
	}

	@Override
    public void setDispSeekFlag() {
		if(mediaPlayer != null)
			mediaPlayer.setDispSeekFlag();
	}

	@Override
	public final void setDisplay(SurfaceHolder sv) {
		mediaPlayer.setDisplay(sv);
	}

	@Override
	public void setGlView(MyGLSurfaceView glview) {
		mediaPlayer.setGlView(glview);
	}

	@Override
    public final void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

	@Override
	public final void setOnBufferingUpdateListener(pac.player.OnBufferingUpdateListener listener) {
		bufferingUpdateListener = listener;
		// The bridge registers itself even when listener is null; onBufferingUpdate then checks
		// for null before passing anything on. The other setters below follow the same pattern.
		mediaPlayer.setOnBufferingUpdateListener(this);
	}

	@Override
	public final void setOnCompletionListener(pac.player.OnCompletionListener listener) {
		completionListener = listener;
		mediaPlayer.setOnCompletionListener(this);
	}
	
	@Override
	public final void setOnDispStartListener(pac.player.OnDispStartListener listener) {
		dispStartListener = listener;
		mediaPlayer.setOnDispStartListener(this);
	}

	@Override
	public final void setOnErrorListener(pac.player.OnErrorListener listener) {
		errorListener = listener;
		mediaPlayer.setOnErrorListener(this);		
	}

	@Override
    public final void setOnInfoListener(pac.player.OnInfoListener l) {
		infoListener = l;
		mediaPlayer.setOnInfoListener(this);
    }

	@Override
    public final void setOnKeyEnableListener(pac.player.OnKeyEnableListener l) {
		keyEnableListener = l;
		mediaPlayer.setOnKeyEnableListener(this);
    }

	@Override
	public final void setOnPreparedListener(pac.player.OnPreparedListener listener) {
		preparedListener = listener;
		mediaPlayer.setOnPreparedListener(this);
	}
	
	@Override
	public final void setOnSeekCompleteListener(pac.player.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
        mediaPlayer.setOnSeekCompleteListener(this);
    }

	@Override
    public final void setOnVideoSizeChangedListener(pac.player.OnVideoSizeChangedListener l) {
        videoSizeChangedListener = l;
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

	@Override
    public final void setScreenOnWhilePlaying(boolean screenOn) {
        mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

	@Override
    public final void setUseModifyExtractor() {
    }

	@Override
    public final void start() {
		mediaPlayer.start();
	}

	@Override
    public final void stop() {
        mediaPlayer.stop();
    }

	@Override
	public final int getCurrentPosition() {
		// Any Exception from the player yields 0, so position 0 can also mean the query failed.
		int r= 0;
		try{
			r= mediaPlayer.getCurrentPosition();
		}catch(Exception e){}
		return r;
	}

	@Override
    public final int getDuration() {
        return mediaPlayer.getDuration();
    }

	@Override
    public final int getVideoBitRate() {
        // The bit rate comes from a static MediaPlayer method, not from this instance's player.
        return MediaPlayer.getVideoBitRate();
    }

	@Override
	public final int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

	@Override
	public final int getVideoProfile() {
        return mediaPlayer.getVideoProfile();
    }

	@Override
	public final int getVideoLevel() {
        return mediaPlayer.getVideoLevel();
    }

	@Override
    public final int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

	@Override
	public final boolean isPlaying() {
		// No null guard here, unlike isPlayingCheck, which returns false when there is no player.
		return mediaPlayer.isPlaying();
	}

	@Override
	public boolean isPlayingCheck() {
		return (mediaPlayer != null ? mediaPlayer.isPlayingCheck() : false);
	}

	@Override
	public void keyEnable() {
		print("i onKeyEnable start ::");
		if (keyEnableListener != null)
			keyEnableListener.onKeyEnable(pacPlayer);
	}

	@Override
	public boolean getCompleteFlag() {
		return mediaPlayer.getCompleteFlag();
	}

	@Override
	public void setConnectMode(int connectMode) {
		if(mediaPlayer != null)
			mediaPlayer.setConnectMode(connectMode);
	}

	@Override
	public boolean getDispSeekFlag() {
		// Returns true when there is no player.
		return (mediaPlayer == null ? true : mediaPlayer.getDispSeekFlag());
	}

	@Override
	public final int getHLSMode(){
		return mediaPlayer.getHLSMode();
	}

	@Override
	public void stopVideoEventMonitoring() {
		if(mediaPlayer != null) {
			mediaPlayer.stopVideoEventMonitoring();
		}
	}

}
