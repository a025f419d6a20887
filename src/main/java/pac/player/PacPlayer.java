/*
 * Wraps one of several playback engines behind a single player object, adding a startup gate, a
 * local HLS relay and guards against overlapping seeks. init runs the device checks and waits for
 * the static authentication that setInit started. It then builds the engine chosen by
 * Tool.usePacMediaPlayer and links it back to this object. setDataSource normalises the URL and,
 * for .m3u8 sources, restarts a MiniServer and a CheckChangeABSThread, usually pointing the engine
 * at a loopback URL. The flag plChangeflag and the engine's disp-seek flag are shared guards:
 * while either is set, seeks, bitrate changes and playlist switches return without effect, and
 * setPrepared clears plChangeflag once playback is seen to advance.
 */
package pac.player;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

public class PacPlayer{
	
	/**
	 * Last surface passed to setDisplay; changePlayList reattaches it to the engine after
	 * re-preparing.
	 */
	private SurfaceHolder mSurfaceHolder;
	
	/**
	 * Created by init; a failed init sets it back to null, after which the forwarding methods
	 * return their fallback values (0, -1, false or null).
	 */
	PlaybackController mMediaPlayer;
	
	/**
	 * connectPath and oneDayPath are split from the current .m3u8 URL by setDataSource and handed
	 * to MiniServer.setPath: host plus directory, and the query string with its leading ? kept.
	 */
	private String connectPath = null;
	private String oneDayPath = null;
	/**
	 * Local relay used for .m3u8 sources; setDataSource reuses it across calls and reset stops it
	 * and drops it.
	 */
	private MiniServer mServer = null;
	
	private Context context = null;
	
	/**
	 * Background thread bound to this player; setDataSource stops and replaces it, and reset stops
	 * it and waits until it has exited.
	 */
	private CheckChangeABSThread ccABS = null;
	
	/**
	 * Starts true, so seekTo, changeABR and changePlayList are refused until the first setPrepared
	 * watcher clears it; changePlayList raises it again for each switch.
	 */
	boolean plChangeflag = true;
	private String plChangeURL = "";

	private void print(String str){
	}

	/**
	 * Display size read once by the context constructor and passed to the engine's constructor in
	 * init; stays -1 when the no-argument constructor is used.
	 */
	private int dispWidth = -1;
	private int dispHeight = -1;
	
	private void setSize(Context context){
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		dispWidth = disp.getWidth();
		dispHeight = disp.getHeight();
	}
	
	/**
	 * Stores the context and display size, gives Tool the app's files directory path, and creates
	 * the Resume store that getResume reads.
	 */
	public PacPlayer(Context context){
		this.context = context;
		setSize(this.context);
		Tool.setContextPath(this.context.getFilesDir().getAbsolutePath());
		resume = new Resume();
	}

	public PacPlayer(){
	}

	/**
	 * Maps 0 and 100 (the same engine) to PlayerBridge, 1 and 2 to their backends; any other value
	 * yields null.
	 */
	private PlaybackController getMediaPlayer(int w, int h){
		int useplayer = Tool.usePacMediaPlayer();
		PlaybackController mp = null;
		if(useplayer == 0 || useplayer == 100){
			mp = new PlayerBridge(w,h);
		}else if(useplayer == 1){
			mp = new SystemMediaPlayer(w,h);
		}else if(useplayer == 2){
			mp = new AlMediaPlayerAdapter(w, h);
		}
		return mp;

	}
	
	/**
	 * Result of checkAuthentication, shared by all instances: -1 not yet checked, 0 passed, -2
	 * failed.
	 */
	static int isCheckDataSDK = -1;
	String authenticationURL = "";
	
	public static String getPlayerVersion(){
		return "2.0.21";
	}
	
	/**
	 * Same flag that isKeyEnable tests first: true while a playlist switch, or the initial load,
	 * is still waiting for playback to advance.
	 */
	public boolean BysyCheck(){
		return plChangeflag;
	}
	
	public void changeABR(int abr){
		changeABR(abr, 1);
	}
	
	/**
	 * The guard and setDispSeekFlag together allow one pending seek at a time, and later calls are
	 * dropped while it is pending. For engines other than 100, the player re-seeks to the current
	 * position and resumes playback if paused. Engine 100 only receives the changeABR call.
	 */
	public void changeABR(int abr, int mode){
		if(mMediaPlayer==null || mMediaPlayer.getDispSeekFlag() || plChangeflag)return;

		mMediaPlayer.setDispSeekFlag();

		mMediaPlayer.changeABR(abr,mode);
		
		if(Tool.usePacMediaPlayer() != 100){
			if(ccABS!= null)ccABS.setSeek();

			mMediaPlayer.seekTo(this.getCurrentPosition());
			
			if(!isPlaying())start();
		}
	}
	
	public void changeABRBandWidth(int abr){
		changeABRBandWidth(abr, 1);
	}

	/**
	 * Same guard and re-seek sequence as changeABR, but the value goes to the engine's changeABR2.
	 */
	public void changeABRBandWidth(int abr, int mode){
		if(mMediaPlayer==null || mMediaPlayer.getDispSeekFlag() || plChangeflag)return;
		
		mMediaPlayer.setDispSeekFlag();
		
		mMediaPlayer.changeABR2(abr,mode);
		
		if(Tool.usePacMediaPlayer() != 100){
			if(ccABS!= null)ccABS.setSeek();
			mMediaPlayer.seekTo(this.getCurrentPosition());
			if(!isPlaying())start();
		}
	}

	public boolean changePlayList(String path){
		return changePlayList(path, false, -1, -1);
	}
	
	public boolean changePlayList(String path, boolean highPriority){
		return changePlayList(path, highPriority, -1, -1);
	}

	public boolean changePlayList(String path, boolean highPriority, int interval){
		return changePlayList(path, highPriority, interval, -1);
	}

	/**
	 * Returns false and does nothing while a seek or switch is pending. Otherwise it raises
	 * plChangeflag before reset so no seek can start mid-switch. It then runs the full reset,
	 * setDataSource and prepareAsync cycle, where -1 interval and bitrate are what the shorter
	 * overloads pass, and reattaches the saved surface.
	 */
	public boolean changePlayList(String path, boolean highPriority, int interval, int bitrate){
		boolean ret = false;
		if(mMediaPlayer.getDispSeekFlag() || plChangeflag){
			return ret;
		}
		
		plChangeflag = true;
		plChangeURL = path;

		this.reset();
		this.setDataSource(plChangeURL, highPriority, interval, bitrate);
		
		this.prepareAsync();
		
		mMediaPlayer.setDisplay(mSurfaceHolder);
		
		ret = true;
		return ret;
	}

	/**
	 * Does nothing once a previous run has stored 0. Otherwise it checks authenticationURL on a
	 * new thread; on failure it stores -2 and, when an engine exists, reports the error to it
	 * while holding mAuthenticationSync.
	 */
	public void checkAuthentication(){
		if(isCheckDataSDK == 0 ){
		}else{
			long start = System.currentTimeMillis();
			
			new Thread(new Runnable(){
				public void run(){
					long start = System.currentTimeMillis();
					
					if(Tool.Authentication(authenticationURL)){
						isCheckDataSDK = 0;
						return;
					}else{
						synchronized(mAuthenticationSync){

							isCheckDataSDK = -2;
							
							if(isCheckDataSDK == -2){
								if(mMediaPlayer != null){
									onAuthenticationError();
								}
							}
						}

						return;
					}
				}
			}).start();
		}
	}

	Object mAuthenticationSync = new Object();

	/**
	 * Replays a stored failure to the engine, for example to an engine created after the
	 * background check finished; it holds the same lock as the checking thread.
	 */
	public void checkAuthenticationState(){
		synchronized(mAuthenticationSync){
			if(isCheckDataSDK == -2){
				onAuthenticationError();
			}
		}
	}
	
	final void onAuthenticationError(){
		if(mMediaPlayer != null){
			mMediaPlayer.onAuthenticationError();
		}
	}
	
	public static void setContentCode(String code){
		Tool.setContentCode(code);
	}
	
	private static Context authenticationCont = null;
	private static int authenticationAppID = -1;
	/**
	 * Static and asynchronous; init on any instance waits for the isAuthenticationCheck flag this
	 * thread sets. A new check starts only while no check has completed. isAppAuthenticationRet is
	 * always set true, so isPlayerEnable ends up equal to the server result, and Tool.isPacific
	 * selects Authentication2 over Authentication.
	 */
	public static void setInit(Context context,String path,int appId){
		authenticationPath = path;
		authenticationAppID = appId;
		
		authenticationCont = context;
		if(!isAuthenticationCheck){
			new Thread(new Runnable(){
				public void run(){
					if(Tool.isPacific){
						isServerAuthenticationRet = Tool.Authentication2(authenticationPath);
					}else{
						isServerAuthenticationRet = Tool.Authentication(authenticationPath);
					}
					isAppAuthenticationRet = true;
					isAuthenticationCheck = true;
					if(isServerAuthenticationRet && isAppAuthenticationRet){
						isPlayerEnable= true;
					}else{
						isPlayerEnable = false;
					}
				}	
			}).start();
		}
	}

	/**
	 * Written by setInit's thread and read by init's polling loop.
	 */
	static boolean isAppAuthenticationRet = false;
	static boolean isServerAuthenticationRet = false;
	static boolean isPlayerEnable = false;
	static boolean isAuthenticationCheck = false;
	
	static String authenticationPath = null;
	
	//プレイヤー開始時のチェック
	public int init(String path){
		// Return codes: -1 when the root check fails, -3 when the tamper check fails, -2 when
		// authentication failed or did not finish in time, and 0 when an engine was created; every
		// nonzero result leaves mMediaPlayer null.
		int ret = 0;
		
		if(!Tool.checkRoot()){
			ret = -1;
			mMediaPlayer = null;
			return ret;
		}else{
			if(!Tool.Tamper(context)){
				mMediaPlayer = null;
				ret = -3;
				return ret;
			}else{
				// Polls every 100 ms, up to 600 times, so init blocks its caller for at most about
				// 60 s while setInit's thread runs.
				int cnt = 0;
				while(true){
					if(cnt>=600)break;
					if(isAuthenticationCheck){
						break;
					}
					sleep(100);
					cnt++;
				}
				
				// A timeout forces the -2 result whatever isPlayerEnable held before.
				if(!isAuthenticationCheck)isPlayerEnable = false;
				
				if(!isPlayerEnable){
					mMediaPlayer = null;
					return -2;
				}else{
					Tool.getSelectNetworkConnect(context);
					mMediaPlayer = getMediaPlayer(dispWidth, dispHeight);
					// Back-link that lets the engine call into this player.
					mMediaPlayer.setPacPlayer(this);
					
					if(Tool.isBch){
						Tool.checkErrorLogSend();
					}
				}
			}
		}

		return ret;
	}

	public void lineStateError(){
		
		if(mMediaPlayer!=null){
			int useplayer = Tool.usePacMediaPlayer();
			// Engine 1 keeps running; only engines 0, 2 and 100 are told of the line error and
			// stopped.
			if(useplayer==0 || useplayer==2 || useplayer==100){
				mMediaPlayer.onLineStateError();
				mMediaPlayer.stop();
			}
		}
	}

	public void pause(){
		

		if(mMediaPlayer!=null)mMediaPlayer.pause();
	}
	
	private void sleep(long ms){
		try{
			Thread.sleep(ms);
		}catch(Exception e){
		}
	}
	
	public void prepare(){
		if(mMediaPlayer!=null)mMediaPlayer.prepare();
	}
	
	public void prepareAsync(){
		if(mMediaPlayer!=null)mMediaPlayer.prepareAsync();
	}
	
	public void release(){
		if(mMediaPlayer!=null)mMediaPlayer.release();
	}
	
	public void reset(){
		
		// Teardown runs in order: ABS thread (waiting until it exits), event monitoring, engine,
		// then relay.
		if(ccABS!= null){
			ccABS.stopThread();
			while(ccABS.isAlive()){
				Tool.sleep(200);
			}
			ccABS = null;
		}
		
		stopVideoEventMonitoring();

		if(mMediaPlayer!=null)mMediaPlayer.reset();
		
		
		// Bounded waits follow: 2 s more when Tool.isSoftware, then up to 30 × 100 ms for
		// resetCheck.
		if(Tool.isSoftware())Tool.sleep(2000);
		
		if(mMediaPlayer!=null){
			for(int limit = 0; limit < 30 && !mMediaPlayer.resetCheck(); limit++){
				Tool.sleep(100);
			}
		}

		if(mServer != null){

			int useplayer = Tool.usePacMediaPlayer();
			// Engines 0 and 100 pair with stopServer2, the others with stopServer. The 200 ms
			// pause plus up to 20 × 200 ms for ckThread caps this wait near 4.2 s, after which the
			// relay reference is dropped either way.
			if(useplayer == 0 || useplayer == 100){
				mServer.stopServer2();
			}else{
				mServer.stopServer();
			}
			Tool.sleep(200);
			
			for(int k = 0; k < 20 && !mServer.ckThread(); k++){
				Tool.sleep(200);
			}
			
			mServer = null;

		}
	}
	
	/**
	 * Refused while a seek or switch is pending. Otherwise playback is started if paused, and only
	 * then is the seek flag claimed.
	 */
	public void seekTo(int time){
		if(mMediaPlayer!=null){
			if(mMediaPlayer.getDispSeekFlag() || plChangeflag){
				return;
			}
			
			if(ccABS!= null)ccABS.setSeek();
			if(!this.isPlaying())this.start();
			
			mMediaPlayer.setDispSeekFlag();
			mMediaPlayer.seekTo(time);
		}
	}
	
	/**
	 * Same as seekTo but never starts playback, so a paused player stays paused.
	 */
	public void seekTo2(int time){
		if(mMediaPlayer!=null){
			if(mMediaPlayer.getDispSeekFlag() || plChangeflag){
				return;
			}
			
			if(ccABS!= null)ccABS.setSeek();
			
			mMediaPlayer.setDispSeekFlag();
			mMediaPlayer.seekTo(time);
		}
	}
	
	public void setAudioStreamType(int streamtype){
		if(mMediaPlayer!=null)mMediaPlayer.setAudioStreamType(streamtype);
	}
	
	public void setDataSource(String path){
		setDataSource(path, false);
	}
	
	public void setDataSource(String path, boolean highPriority){
		setDataSource(path, highPriority, -1, -1);
	}
	
	public void setDataSource(String path, boolean highPriority, int interval){
		setDataSource(path, highPriority, interval, -1);
	}
	
	public void setDataSource(String path, boolean highPriority, int interval, int bitrate){
		// Collapses repeated slashes after the scheme only; splitting at schemeIndex+7 (or +8 for
		// https) keeps the scheme's own "//". A remainder of h//a//v.m3u8 becomes h/a/v.m3u8.
		// replace makes a single pass, so a run of three slashes becomes two.
		int schemeIndex = path.indexOf("http://");
		if(schemeIndex != -1){
			String before = path.substring(0,schemeIndex+7);
			String after = path.substring(schemeIndex+7).replace("//", "/");
			path = before + after;
		}else{
			schemeIndex = path.indexOf("https://");
			if(schemeIndex != -1){
				String before = path.substring(0,schemeIndex+8);
				String after = path.substring(schemeIndex+8).replace("//", "/");
				path = before + after;
			}
		}
		
		// Normalised but not yet rewritten URL; MiniServer.setPath receives it as its last
		// argument.
		String saveURI = path;
		
		// Extra check that runs only on one specific device model and hardware name with SDK above
		// 20.
		if(Build.VERSION.SDK_INT > 20 && Build.MODEL.equals("Nexus 7") && Build.HARDWARE.equals("grouper")){
			Tool.checkAudioOnlyM3u8(path);
		}
		
		boolean https_flag = false;
		if(mMediaPlayer!=null){
			mMediaPlayer.initMediaPlayer();
		}
		
		// Overrides any earlier setDvrflag call: each setDataSource recomputes dvrflag from
		// Tool.isPacific, Tool.isBch and whether the path contains "dvr-lh".
		if(Tool.isPacific || Tool.isBch){
			dvrflag = 0;
		}else{
			if(path.indexOf("dvr-lh") != -1){
				dvrflag = 1;
			}else{
				dvrflag = 0;
			}
		}
		
		String setPath = null;
		if(path.startsWith("https://")){
			https_flag = true;
		}
		
		String namePath = null;
		{
			// Only .m3u8 paths are split up; any other path goes to the engine unchanged, with
			// connectPath and oneDayPath cleared.
			if(path.indexOf(".m3u8")!=-1){
				
				int schemeStart = -1;
				int queryStart = -1;
				
				if(https_flag){
					schemeStart = path.indexOf("https://");
				}else{
					schemeStart = path.indexOf("http://");
				}
				queryStart = path.indexOf("?");
			
				int useplayer = Tool.usePacMediaPlayer();
				// Engine 1 example: for a source whose text after the scheme is h/a/v.m3u8?k=1,
				// namePath becomes h/a/v.m3u8 and oneDayPath ?k=1. The last slash then gives
				// connectPath h/a and namePath /v.m3u8, so the engine is sent to the loopback
				// //playHLS/v.m3u8 under the source's own scheme.
				if(useplayer == 1){
					connectPath = "";
					namePath = "";
					
					
					if(schemeStart != -1 && queryStart != -1){
						int pathStart = -1;
						int pathEnd = -1;
						
						if(https_flag){
							pathStart = schemeStart+8;
							pathEnd = queryStart;
							namePath = path.substring(pathStart,pathEnd);
							oneDayPath = path.substring(pathEnd);
						}else{
							pathStart = schemeStart+7;
							pathEnd = queryStart;
							namePath = path.substring(pathStart,pathEnd);
							oneDayPath = path.substring(pathEnd);
						}
						
						
						int lastSlash = namePath.lastIndexOf("/");
						// With no slash after the host, namePath becomes empty and connectPath
						// stays "", so the loopback URL ends at playHLS.
						if(lastSlash != -1){
							connectPath = namePath.substring(0,lastSlash);
							namePath = namePath.substring(lastSlash);
						}else{
							namePath = "";
						}
						
						if(https_flag){
							setPath = "https://127.0.0.1:18083//playHLS" + namePath;
						}else{
							setPath = "http://127.0.0.1:18083//playHLS" + namePath;
						}
						
					}else if(schemeStart != -1 && queryStart == -1){

						int pathStart = -1;
						if(https_flag){
							pathStart = schemeStart+8;
							namePath = path.substring(pathStart);
						}else{
							pathStart = schemeStart+7;
							namePath = path.substring(pathStart);
						}
						
						int lastSlash = namePath.lastIndexOf("/");
						oneDayPath = "";
						
						if(lastSlash != -1){
							connectPath = namePath.substring(0,lastSlash);
							namePath = namePath.substring(lastSlash);
						}else{
							namePath = "";
						}
						
						setPath = "http://127.0.0.1:18083//playHLS" + namePath;
						
						if(https_flag){
							setPath = "https://127.0.0.1:18083//playHLS" + namePath;
						}else{
							setPath = "http://127.0.0.1:18083//playHLS" + namePath;
						}
						
					}else{
						connectPath = "";
						oneDayPath = "";
						setPath = path;
					}
					
				}else if(useplayer == 0 || useplayer == 100){
					// Engines 0 and 100 split the URL the same way as engine 1, but always use an
					// http loopback URL, even for an https source; the scheme reaches the relay
					// only through https_flag.
					connectPath = "";
					oneDayPath = "";
					namePath = "";
					
					if(schemeStart != -1 && queryStart != -1){
						int pathStart = -1;
						int pathEnd = -1;
						
						if(https_flag){
							pathStart = schemeStart+8;
							pathEnd = queryStart;
							namePath = path.substring(pathStart,pathEnd);
							oneDayPath = path.substring(pathEnd);
						}else{
							pathStart = schemeStart+7;
							pathEnd = queryStart;
							namePath = path.substring(pathStart,pathEnd);
							oneDayPath = path.substring(pathEnd);
						}
						
						int lastSlash = namePath.lastIndexOf("/");
						if(lastSlash != -1){
							connectPath = namePath.substring(0,lastSlash);
							namePath = namePath.substring(lastSlash);
						}else{
							namePath = "";
						}
						setPath = "http://127.0.0.1:18083//playHLS" + namePath;
						
					}else if(schemeStart != -1 && queryStart == -1){

						int pathStart = -1;
						
						if(https_flag){
							pathStart = schemeStart+8;
							namePath = path.substring(pathStart);
						}else{
							pathStart = schemeStart+7;
							namePath = path.substring(pathStart);
						}
						
						int lastSlash = namePath.lastIndexOf("/");
						
						if(lastSlash != -1){
							connectPath = namePath.substring(0,lastSlash);
							namePath = namePath.substring(lastSlash);
						}else{
							namePath = "";
						}

						setPath = "http://127.0.0.1:18083//playHLS" + namePath;
						
					}else{
						setPath = path;
					}
				}else{
					// Other engines get the remote URL itself. The two substrings rejoin to path
					// from the scheme onward, which becomes connectPath. Because setPath still
					// contains .m3u8, the relay below is started for them too.
					oneDayPath = "";
					namePath = "";
					
					if(schemeStart != -1 && queryStart != -1){
						connectPath = path.substring(schemeStart, queryStart) + path.substring(queryStart);
					}else{
						connectPath = path;
					}
					setPath = path;
				}
			}else{
				setPath = path;
				connectPath = "";
				oneDayPath = "";
			}
			
		}

		
		
		if(setPath.indexOf(".m3u8")!=-1){

			// wait until the previous local server has ended
			int rounds = 0;
			int polls = 0;
			while(true){
				if(!MiniServer.isAlive){
					break;
				}

				Tool.sleep(10);
				polls++;
				// Every 500 polls (about 5 s) the old relay is nudged: through mServer when one is
				// held, otherwise through the static stopServer3 on every round after the fourth,
				// from about 25 s on. The loop exits only when MiniServer.isAlive turns false.
				if(polls>500){
					if(mServer != null){
						mServer.stopServer();
					}else{
						rounds++;
						if(rounds>4){
							MiniServer.stopServer3();
						}
					}
					polls=0;
				}
			}
			

			if(mMediaPlayer!=null){
				mMediaPlayer.setContext(this.context);
			}
			
			int setNetworkMode = Tool.getSelectNetworkConnect(this.context);
			
			// A held relay is re-pointed at the new source; otherwise a new one is created and
			// started. Either way the caller waits 500 ms.
			if(mServer != null){
				mServer.setPath(connectPath, oneDayPath, namePath, https_flag, highPriority, interval, bitrate, setNetworkMode, dvrflag, saveURI);
				sleep(500);
			}else{
				
				mServer = new MiniServer();
				mServer.setPath(connectPath, oneDayPath, namePath, https_flag, highPriority, interval, bitrate, setNetworkMode, dvrflag, saveURI);
				mServer.start();
				sleep(500);
			}
			

			// The previous ABS thread is stopped and awaited before a fresh one starts, so each
			// player has at most one.
			if(ccABS!= null){
				ccABS.stopThread();
				while(ccABS.isAlive()){
					sleep(100);
				}
				ccABS = null;
			}
			
			ccABS = new CheckChangeABSThread(this);
			ccABS.start();
			sleep(500);
		}
		
		if(mMediaPlayer!=null){
			// A false return triggers a full reset, which also tears down the relay and ABS thread
			// just started; the caller receives no result.
			boolean ret = mMediaPlayer.setDataSource(context, Uri.parse(setPath), null);
			if(!ret){
				print("setDataSource Error reset start");
				reset();
				
				print("setDataSource Error reset end");
			}
		}
	}
	
	/**
	 * The surface is remembered even when no engine exists, so changePlayList can reattach it
	 * later.
	 */
	public void setDisplay(SurfaceHolder sh){
		if(mMediaPlayer!=null)mMediaPlayer.setDisplay(sh);
		mSurfaceHolder = sh;
	}
	
	public void setGlView(MyGLSurfaceView view){
		mMediaPlayer.setGlView(view);
	}
	
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnBufferingUpdateListener(listener);
	}
	
	public void setOnCompletionListener(OnCompletionListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnCompletionListener(listener);
	}
	
	public void setOnDispStartListener(OnDispStartListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnDispStartListener(listener);
	}
	
	public void setOnErrorListener(OnErrorListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnErrorListener(listener);
	}
	
	public void setOnInfoListener(OnInfoListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnInfoListener(listener);
	}
	
	public void setOnKeyEnableListener(OnKeyEnableListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnKeyEnableListener(listener);
	}
	
	public void setOnPreparedListener(OnPreparedListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnPreparedListener(listener);
	}
	
	public void setOnSeekCompleteListener(OnSeekCompleteListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnSeekCompleteListener(listener);
	}
	
	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener){
		if(mMediaPlayer!=null)mMediaPlayer.setOnVideoSizeChangedListener(listener);
	}
	
	public void setPrepared(){
		
		// Tells the ABS thread that preparation finished.
		if(ccABS!= null)ccABS.setPrepared();
		
		if(this.plChangeflag){// wait until playback has started, then re-enable keys
			new Thread(new Runnable(){
				public void run(){
					boolean waiting = true;
					while(waiting){
						try{
							Tool.sleep(200);
							boolean playing = isPlaying();
							int position = getCurrentPosition();
							// The watcher polls every 200 ms until the engine reports playing with
							// a position above 1, then waits a further 3.5 s before clearing the
							// flag. Exceptions inside a poll are swallowed and polling continues.
							if(position>1 && playing){
								waiting = false;
								Tool.sleep(3500);
							}
						}catch(Exception e){
							
						}
					}
					plChangeflag = false;
					mMediaPlayer.keyEnable();
				}
			}).start();
		}
	}
	
	public void setScreenOnWhilePlaying(boolean screenOn){
		if(mMediaPlayer!=null)mMediaPlayer.setScreenOnWhilePlaying(screenOn);
	}
	
	public void setStillFlag(){
		// Only a PlayerBridge engine receives the still flag; any other engine is left alone.
		if(mMediaPlayer instanceof PlayerBridge){
			((PlayerBridge)mMediaPlayer).setStillFlag();
		}
	}
	
	public void start(){
		

		if(mMediaPlayer!=null)mMediaPlayer.start();
	}
	
	public int getABSMode(){
		if(mMediaPlayer!= null)return mMediaPlayer.getABSMode();
		return -1;
	}
	
	public int getBufferTimePosition(){
		if(mMediaPlayer != null)return mMediaPlayer.getBufferTimePosition();
		return 0;
	}
	
	public int getCurrentPosition(){
		if(mMediaPlayer != null)return mMediaPlayer.getCurrentPosition();
		return 0;
	}
	
	public int[] getDataABR(int num){
		if(mMediaPlayer != null)return mMediaPlayer.getDataABR(num);
		return null;
	}
	
	public int getDuration(){
		if(mMediaPlayer != null)return mMediaPlayer.getDuration();
		return 0;
	}
	
	public int getHLSMode(){
		if(mMediaPlayer != null)return mMediaPlayer.getHLSMode();
		
		return -1;
	}
	
	public int getNumABR(){
		if(mMediaPlayer != null)return mMediaPlayer.getNumABR();
		return -1;
	}
	
	private Resume resume = null;

	/**
	 * Seeks straight on the engine, bypassing the guards in seekTo. A stored time of 0 or less, or
	 * a missing Resume store (no-argument constructor), does nothing.
	 */
	public void getResume(String pcc, String contentid){
		if(resume != null){
			int time = resume.getResume(pcc, contentid);
			if(time>0 && mMediaPlayer!=null)mMediaPlayer.seekTo(time);
		}
	}
	
	public long getTotalRecieveSize(){
		// flg 1 is the default used by the no-argument form.
		return getTotalRecieveSize(1);
	}
	
	public long getTotalRecieveSize(int flg){
		if(mMediaPlayer != null)return mMediaPlayer.getTotalRecieveSize(flg);
		return 0;
	}
	
	public int getVideoBitRate(){
		if(mMediaPlayer != null)return mMediaPlayer.getVideoBitRate();
		return 0;
	}
	
	public int getVideoHeight(){
		if(mMediaPlayer != null)return mMediaPlayer.getVideoHeight();
		return 0;
	}
	
	public int getVideoLevel(){
		if(mMediaPlayer != null)return mMediaPlayer.getVideoLevel();
		return 0;
	}
	
	public int getVideoProfile(){
		if(mMediaPlayer != null)return mMediaPlayer.getVideoProfile();
		return 0;
	}
	
	public int getVideoWidth(){
		if(mMediaPlayer != null)return mMediaPlayer.getVideoWidth();
		return 0;
	}
	
	public boolean isKeyEnable(){
		// False while plChangeflag is set; true when there is no engine; otherwise true only when
		// no seek is pending.
		if(plChangeflag)return false;

		if(mMediaPlayer == null)return true;
		else if(!mMediaPlayer.getDispSeekFlag())return true;
		return false;
	}
	
	public boolean isPlaying(){
		if(mMediaPlayer != null)return mMediaPlayer.isPlaying();
		return false;
	}
	
	public boolean isPlayingCheck(){
		if(mMediaPlayer != null)return mMediaPlayer.isPlayingCheck();
		return false;
	}
	
	public void sendBitmap(StillItem data){
		// Still images are forwarded only when the constructor's context implements
		// StillInterface.
		if(this.context instanceof StillInterface){
			((StillInterface)context).onSetStillImage(data);
		}
	}

	/**
	 * Starts at 1, but every setDataSource recomputes it, so a setDvrflag value lasts only until
	 * the next source is set.
	 */
	private int dvrflag = 1;
	
	public void setDvrflag(boolean flag){
		if(flag){
			this.dvrflag = 1;
			
		}else{
			this.dvrflag = 0;
		}
	}

	public void setABSMode(boolean mode){
		// Refreshes the engine's network mode, then switches its ABS mode. A returned level of 0
		// or more is applied through changeABR, with mode 1 when enabling and 0 when disabling,
		// under changeABR's usual guards.
		if(mMediaPlayer != null){
			
			int network_mode = Tool.getSelectNetworkConnect(context);
			mMediaPlayer.setConnectMode(network_mode);
			
			int absAbr = mMediaPlayer.setABSMode(mode);
			if(absAbr>-1){
				if(mode){
					changeABR(absAbr, 1);
				}else{
					changeABR(absAbr, 0);
				}
			}
		}				
	}

	private PrepareTimer prepareTimer = null;
	
	public void startPrepareTimer(int timeout, int limitRate){
		// One timer at a time: any running timer is stopped before a new one is created,
		// initialised and started.
		if(this.prepareTimer != null)prepareTimer.stop();
		
		this.prepareTimer = null;
		prepareTimer = new PrepareTimer(this);

		this.prepareTimer.init(timeout, limitRate);
		prepareTimer.start();
	}
	
	public void stop(){
		if(ccABS!= null)ccABS.stopThread();
		
		if(mServer != null){
			mServer.stopServer();
		}
		
		if(mMediaPlayer != null)mMediaPlayer.stop();
	}
	
	/**
	 * Unlike stop, leaves the ABS thread running and stops the relay with stopServer2.
	 */
	public void stop2(){

		if(mServer != null){
			mServer.stopServer2();
		}
		
		if(mMediaPlayer != null)mMediaPlayer.stop();
	}
	
	public void stopVideoEventMonitoring(){
		if(mMediaPlayer != null)mMediaPlayer.stopVideoEventMonitoring();
	}
	
	/**
	 * Pauses and stops, blocks the calling thread for 10 s, then re-prepares: asynchronously for
	 * engines 0 and 100, synchronously for the others.
	 */
	public void test(){
		this.pause();
		this.stop2();
		
		sleep(10000);
		
		int useplayer = Tool.usePacMediaPlayer();
		if(useplayer == 0||useplayer == 100){
			this.prepareAsync();
		}else{
			this.prepare();
		}
	}

}
