/*
 * Plays one audio or video clip through Android's MediaPlayer. It loads either a local file,
 * falling back to a bundled asset, or a URI, and for video it adds a SurfaceView to the activity
 * and sizes it by the chosen resize mode. play_flag records that playback is wanted, prepear_flag
 * that the player is prepared, and view_init_flag that the video surface is up. Whichever of the
 * prepared callback, the surface callbacks or Play comes last starts playback. Loading and view
 * creation and removal are posted with runOnUiThread, while Term releases the player and clears
 * the flags at once.
 */
package com.galnetra.tolink_www.sound;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.galnetra.tolink_www.AssetLoader;
import com.galnetra.tolink_www.DebugLog;
import com.galnetra.tolink_www.MainActivity;

import java.io.FileInputStream;
import java.io.IOException;

public class MediaPlayerManager extends SoundObjectBase
{
	// レイアウトフラグ
	private boolean view_auto_resize		= true;
	/**
	 * AutoResize reads this only while view_auto_resize is true; SetVideoLayout switches it to
	 * Manual.
	 */
	private Movie_Resize_Type type			= Movie_Resize_Type.FitAuto;
	// 手動設定時の位置とサイズ
	private int pos_x, pos_y, width, height;


	/**
	 * Set from the load call's video argument once a data source is set; it decides whether a view
	 * is made and whether playback waits for the surface.
	 */
	boolean movie;						//動画フラグ
	MediaPlayer mp					= null;
	SurfaceHolder myHolder			= null;
	SurfaceView surfaceView			= null;
	boolean play_flag				= false;
	/**
	 * Set by onPrepared and cleared by both load methods and by Term.
	 */
	boolean prepear_flag			= false;
	boolean view_init_flag			= false;
	/**
	 * Set by surfaceDestroyed and cleared at the end of surfaceCreated, so a recreated surface
	 * resumes instead of laying out again.
	 */
	boolean surface_lost			= false;

	Activity parent_context;
	/**
	 * Starts with no player and the slot marked empty; nothing plays until a load method has run.
	 */
	public MediaPlayerManager(Activity activity)
	{
		mp = null;
		empty = true;
		parent_context = activity;
		play_flag		= false;
		prepear_flag	= false;
		view_init_flag	= false;
	}

	/**
	 * Lays out the surface view in display pixels; FitWidth, FitHeight, VideoSize and FitAuto read
	 * the video size from mp. The fit modes scale by the display-to-video ratio and centre the
	 * other axis.
	 */
	protected void AutoResize()
	{
		if(surfaceView==null || !view_auto_resize)
			return;
		// 表示サイズを取得
		WindowManager w = (WindowManager)parent_context.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		switch (type)
		{
		case Manual:		// ユーザ指定
			surfaceView.layout(pos_x, pos_y, pos_x+width, pos_y+height);
			break;
		case FullScreen:	// 全画面
		{
			Display disp = ((WindowManager)parent_context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			
			int screenWidth	= disp.getWidth();
			int screenHeight= disp.getHeight();

			surfaceView.layout(0, 0, screenWidth, screenHeight);
		}
			break;
		case FitWidth:		// 横に合わせる
		{
			float xp = (float)d.getWidth() / (float)mp.getVideoWidth();
			int scaleHeight		= (int)(xp * mp.getVideoHeight());
			int offsetHeight	= (int)((d.getHeight() - scaleHeight) * 0.5f);
			surfaceView.layout(0, offsetHeight, d.getWidth(), scaleHeight + offsetHeight);
		}
            break;
		case FitHeight:	// 縦に合わせる
		{
			float xp = (float)d.getHeight() / (float)mp.getVideoHeight();
			int scaleWidth		= (int)(xp * mp.getVideoWidth());
			int offsetWidth		= (int)((d.getWidth() - scaleWidth) * 0.5f);
			surfaceView.layout(offsetWidth, 0, scaleWidth + offsetWidth, d.getHeight());
		}
            break;
		case VideoSize:	// ムービーサイズと同じ大きさ
			// pos_x and pos_y stay 0 unless SetVideoLayout set them.
			surfaceView.layout(pos_x, pos_y, pos_x+mp.getVideoWidth(), pos_y+mp.getVideoHeight());
			break;
		case FitAuto:		// 自動:比率の大きい方(小さくなる方)で合わせる
		{
			float xp = (float)d.getWidth() / (float)mp.getVideoWidth();
			float yp = (float)d.getHeight()/ (float)mp.getVideoHeight();
			// The smaller factor makes the whole video fit. Example: a 1080x1920 display and a
			// 1280x720 video give xp=0.84375 and yp≈2.67, so scaleHeight=607, offsetHeight=656,
			// and the layout is (0,656,1080,1263).
			if(xp < yp)
			{
				int scaleHeight		= (int)(xp * mp.getVideoHeight());
				int offsetHeight	= (int)((d.getHeight() - scaleHeight) * 0.5f);
				surfaceView.layout(0, offsetHeight, d.getWidth(), scaleHeight + offsetHeight);
			}
			else
			{
				int scaleWidth		= (int)(yp * mp.getVideoWidth());
				int offsetWidth		= (int)((d.getWidth() - scaleWidth) * 0.5f);
				surfaceView.layout(offsetWidth, 0, scaleWidth + offsetWidth, d.getHeight());
			}
		}
            break;
		}
	}

	/**
	 * Both load methods call Term first, which releases any earlier player. The current loop_play
	 * is applied to the new player.
	 */
	protected void CreateMediaPlayer()
	{
		//すでに作られている場合は次のが来た時に消して作る
		mp = new MediaPlayer();
		mp.setLooping(loop_play);
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
			@Override
			public void onPrepared(MediaPlayer Player) {
				//prepearが完了しているフラグ
				prepear_flag = true;
				//再生待ちのフラグが立っているまたはサーフェスビューの準備が完了しているときは再生する
				play_flag = true;
				// Because play_flag has just been set, audio starts at once, and video starts only
				// if the surface has already reported in. Otherwise surfaceChanged or
				// surfaceCreated starts it, since prepear_flag is now true.
				if(play_flag && (!movie || (movie && view_init_flag)))
				{
					if(surfaceView != null && Player != null && myHolder != null)
					{
						Player.setDisplay(myHolder);	// Do DisplaySet
						AutoResize();
					}
					Player.start();
				}
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer Player) {
				// While looping, the player repeats itself and nothing happens here. For video,
				// the parent must be a SoundActivity, or the cast throws.
				if(!loop_play)
				{
					Stop();
					if(movie)
					{
						((SoundActivity)parent_context).MovieEnd(id);
						parent_context.runOnUiThread(new Runnable()
						{
							public void run()
							{
								surfaceView.setVisibility(View.INVISIBLE);
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Duration in milliseconds, or 0 with no player; GetPosition and the video size getters below
	 * fall back to 0 the same way.
	 */
	@Override
	public int GetLength()
	{
		if(mp==null)
			return 0;
		return mp.getDuration();
	}

	@Override
	public int GetPosition()
	{
		if(mp==null)
			return 0;
		return mp.getCurrentPosition();
	}

	@Override
	public int GetVideoHeight() {
		if(mp==null)
			return 0;
		return mp.getVideoHeight();
	}

	@Override
	public int GetVideoWidth() {
		if(mp==null)
			return 0;
		return mp.getVideoWidth();
	}

	// サーフェスビューを初期化する
	protected void InitVideoView()
	{
		// The flag is cleared before the task is posted, so playback waits for the new surface to
		// report in.
		view_init_flag = false;
		parent_context.runOnUiThread(new Runnable(){
			public void run()
			{
				// サーフェスビュー作成（ムービー表示用）
				surfaceView = new SurfaceView(parent_context);
				// Puts the video above the activity's other content.
				surfaceView.setZOrderOnTop(true);
				surfaceView.setZOrderMediaOverlay(true);
				parent_context.addContentView(surfaceView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
				surfaceView.setSoundEffectsEnabled(false);

				myHolder = surfaceView.getHolder();
				myHolder.setFormat(PixelFormat.TRANSLUCENT);
				myHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
				myHolder.addCallback(new SurfaceHolder.Callback(){
					public void surfaceChanged(SurfaceHolder holder,int format ,int width,int height)
					{
						// After Term has cleared mp, surface events do nothing here.
						if(mp != null)
						{
							mp.setDisplay(holder);
							myHolder = holder;
							AutoResize();
							surfaceView.requestFocus();
							boolean first = !view_init_flag;
							view_init_flag = true;
							//再生待ちのフラグが立っているまたはムービーの準備が完了しているときは再生する
							// Only the first change, as the view comes up, starts playback; a later
							// one, e.g. a new size, leaves a paused clip paused.
							if(first)	play_flag = true;
							if(play_flag && prepear_flag)
							{
								if(!mp.isPlaying())	mp.start();
							}
						}
					}
					public void surfaceCreated(SurfaceHolder holder)
					{
						if(mp != null)
						{
							mp.setDisplay(holder);
							myHolder = holder;
							// A surface recreated after surfaceDestroyed resumes only if playback
							// was still wanted and prepared; the layout and view flag keep their
							// earlier values.
							if(surface_lost){
								//prepearが完了しているフラグ
								if(prepear_flag && play_flag)
								{
									mp.start();
								}
							}else{
								// First creation: lays out the view, marks it ready and asks for
								// playback, like the first surfaceChanged.
								AutoResize();
								surfaceView.requestFocus();
								view_init_flag = true;
								//再生待ちのフラグが立っているまたはムービーの準備が完了しているときは再生する
								play_flag = true;
								if(play_flag && prepear_flag)
								{
									if(!mp.isPlaying())
									{
										mp.start();
									}
								}
							}
							surface_lost = false;
						}
					}
					public void surfaceDestroyed(SurfaceHolder holder)
					{
						// サーフェースが壊れる時の処理
						if(mp != null)
						{
							// The player is paused and detached, so it holds no dead surface;
							// surface_lost then makes Resume skip the start.
							if(mp.isPlaying())
							{
								mp.pause();
							}
							mp.setDisplay(null);
						}
						myHolder = null;
						surface_lost = true;
					}
				});

				surfaceView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v)
					{
						// A tap ends the clip the same way completion does, but only while
						// playing, shown and not looping.
						if(play_flag && view_init_flag && !loop_play)
						{
							Stop();
							if(movie)
							{
								((SoundActivity)parent_context).MovieEnd(id);
								parent_context.runOnUiThread(new Runnable()
								{
									public void run()
									{
										surfaceView.setVisibility(View.INVISIBLE);
									}
								});
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Always returns true; a failed load shows only later, as empty turning true again. The file
	 * route prepares asynchronously, the asset route synchronously.
	 */
	@Override
	public boolean LoadFile(final String Path, boolean Video)
	{
		AssetLoader.AssetFlush();		// アセットクリア
		Term();
		empty = false;	// the slot stays used while it loads, so a Play meanwhile is kept
		parent_context.runOnUiThread(new MyRunable(Path, Video)
		{
			@Override
			public void run()
			{
				CreateMediaPlayer();

				DebugLog.v("MeditPlayer", "Path:" + _Path + ":video:" + _bVideo);

				//DataSource をPrepare する
				//再生準備  ファイルの読み込み
				prepear_flag = false;
				// Stays true if any step before prepareAsync throws, for example when the file is
				// missing.
				boolean bError = true;
				try
				{
					FileInputStream	fis = new FileInputStream(_Path);
					mp.setDataSource(fis.getFD());
					fis.close();
					mp.prepareAsync();
					bError = false;
				}
				catch(Exception e)
				{
				}
				if(bError)
				{
					// ローカルに無ければアセットから読み込む
					String path = _Path;
					// Example: LocalDocuments_Path + "/bgm/a.mp3" becomes "Data/bgm/a.mp3"; other
					// paths are tried as asset names unchanged.
					if (_Path.indexOf(MainActivity.LocalDocuments_Path) == 0) {
						String subPath = _Path.substring((MainActivity.LocalDocuments_Path
								.length()));
						path = "Data" + subPath;
					}
					try
					{
						DebugLog.v("MeditPlayer", "PathChange:" + path);
						AssetFileDescriptor afd = parent_context.getAssets().openFd(path);
						mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						afd.close();
						mp.prepare();
					}
					catch(IOException e)
					{
						e.printStackTrace();
						// On failure the slot is freed again and no view is created.
						play_flag	= false;
						empty		= true;
						return;
					}
				}
				// Reached only after a data source was set.
				movie = _bVideo;
				if(movie)
				{
					InitVideoView();
				}
				empty = false;
			}
		});

		return true;
    }

	/**
	 * Like LoadFile, but without the asset flush or fallback. The string is parsed as a Uri and
	 * prepared asynchronously.
	 */
	@Override
	public boolean LoadFile_URL(String Path, boolean Video)
	{
		prepear_flag = false;
		Term();
		empty = false;
		parent_context.runOnUiThread(new MyRunable(Path, Video)
		{
			@Override
			public void run()
			{
				CreateMediaPlayer();
				Uri uripath = Uri.parse(_Path);

				try
				{
					mp.setDataSource(parent_context, uripath);
					mp.prepareAsync();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					play_flag	= false;
					empty		= true;
					return;
				}

				movie = _bVideo;
				if(movie)
				{
					InitVideoView();
				}
				empty = false;
			}
		});
		
		return true;
	}
    
	@Override
	public void Pause()
	{
		// Clearing play_flag keeps surfaceCreated's resume after a lost surface from restarting
		// playback.
		if(play_flag)
		{
			if(mp != null && mp.isPlaying())
			{
				mp.pause();
			}
			play_flag = false;
		}
	}

	@Override
	public void Play(boolean Loop)
	{
		// ループフラグをセットする
		loop_play		= Loop;
		if(mp != null)
			mp.setLooping(Loop);
		// Only a clip that is not playing restarts from 0. If the player isn't prepared or the
		// surface isn't up, only the flag is set, and the callbacks start it later.
		if(!play_flag)
		{
			play_flag		= true;
			if(mp != null)
			{
				mp.seekTo(0);
				AutoResize();
				if(prepear_flag && (!movie ||(movie && view_init_flag)))
				{
					mp.start();
				}
			}
		}
	}

	@Override
	public void Resume()
	{
		// Continues from the current position without seeking. While the surface is lost, only the
		// flag is set, so surfaceCreated does the start.
		if(!play_flag)
		{
			if(mp != null && !surface_lost)
			{
				if(!mp.isPlaying())
				{
					mp.start();
				}
			}
			play_flag = true;
		}
	}

	@Override
	public void Seek(float Sec)
	{
		// Seconds to milliseconds, truncated: 2.5 becomes 2500.
		if(mp != null)
			mp.seekTo((int)(1000.0f * Sec));
	}

	@Override
	public void SetAutoResizeType(Movie_Resize_Type resizeType) {
		type = resizeType;
	}

	@Override
	public void SetEnableAutoResize(boolean isAuto) {
		view_auto_resize = isAuto;
	}

	// 動画の表示サイズを指定する
	@Override
	public void SetVideoLayout(int x, int y, int w, int h) {
		// キープしつつ
		pos_x		= x;
		pos_y		= y;
		width		= w;
		height	= h;
		// Manual makes later AutoResize calls keep these values.
		type		= Movie_Resize_Type.Manual;
		if(surfaceView!=null)	// 即時指定値を適用
			surfaceView.layout(pos_x, pos_y, pos_x+width, pos_y+height);
	}
	
	@Override
	public void SetVolume(float Vol)
	{
		// Values outside 0 to 1 are ignored; a valid value goes to both channels.
		if(Vol < 0.0f || Vol > 1.0f)
			return;
		if(mp != null)
			mp.setVolume(Vol, Vol);
	}

	@Override
	public void Stop()
	{
		// Pauses rather than stops, so the player stays prepared; Play seeks to 0 anyway.
		if(play_flag)
		{
			if(mp != null)
				mp.pause();
			play_flag = false;
		}
	}
	
	@Override
	public void Term()
	{
		if(mp != null)
		{
			// stop is called only while playback is wanted.
			if(play_flag)
			{
				mp.stop();
			}
			// Release happens even when not playing. mp is cleared before the view goes below,
			// since the view's surface callbacks read it; surfaceView is only cleared later on the
			// UI thread.
			mp.release();
			mp = null;
		}

		if(surfaceView != null)
		{
			// Whether the view was shown is read now: off the UI thread, the flag is cleared below
			// before the task runs. The view is taken out of the content, which it was added to.
			final boolean shown = view_init_flag;
			final SurfaceView view = surfaceView;
			parent_context.runOnUiThread(new Runnable()
			{
				public void run()
				{
					if(shown)
					{
						view.setVisibility(View.INVISIBLE);
						parent_context.unregisterForContextMenu(view);
					}
					((ViewGroup)parent_context.findViewById(android.R.id.content)).removeView(view);
					surfaceView = null;
				}
			});
		}
		// These are reset synchronously, while the view removal may still be pending.
		play_flag		= false;
		prepear_flag	= false;
		view_init_flag	= false;
		loop_play		= false;
		empty			= true;
	}

	@Override
	public boolean isPlay()
	{
		// Reports wanted playback, not MediaPlayer.isPlaying, so it is true while waiting for
		// prepare or the surface.
		return play_flag;
	}

	/**
	 * Carries the path and video flag into the tasks that the load methods post.
	 */
	public abstract class MyRunable implements Runnable
	{
		protected String 		_Path;
		protected boolean 		_bVideo;
		
		public MyRunable(String path, boolean bVideo)
		{
			this._Path = path;
			this._bVideo = bVideo;
		}
		
		public abstract void run();

	}

	/**
	 * Carries one float into a posted task.
	 */
	public abstract class MyParamRunable implements Runnable
	{
		protected float 		param;

		public MyParamRunable(float param)
		{
			this.param = param;
		}

		public abstract void run();

	}

}
