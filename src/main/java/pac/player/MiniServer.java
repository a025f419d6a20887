/*
 * Runs a media back end's streaming server on its own thread, choosing AlMediaPlayer when
 * Tool.usePacMediaPlayer() returns 2 and MediaPlayer otherwise. setPath must be called before
 * start, because run passes only the stored settings. run blocks inside startServer, and end and
 * isAlive mark whether that call is still running. The stop methods choose the back end with the
 * same test, so they reach the server that run started.
 */
package pac.player;

public class MiniServer extends Thread {
	boolean end= false;
	private String connectPath = null;
	private String oneDayPath = null;
	private String namePath = null;
	private String fullPath = null;
	private boolean ishttps = false;
	private boolean isManual = false;
	private int bindWidth = -1;
	private int seektime = -1;
	private int connectMode = -1;
	private int dvrflag = -1;
	
	/**
	 * Static, so every instance shares it: each run sets it true on entry and false once its own
	 * startServer call returns.
	 */
	public static boolean isAlive= false;
	/**
	 * Same dispatch as stopServer, but callable without a MiniServer instance.
	 */
	public static void stopServer3(){
		if(Tool.usePacMediaPlayer() == 2){
			AlMediaPlayer.stopServer();
		}else{
			MediaPlayer.stopServer();
		}
	}
	public boolean ckThread(){
		return end;
	}
	public void run() {
		end= false;
		isAlive= true;
		if(Tool.usePacMediaPlayer() == 2){
			// This back end receives neither ishttps nor the Tool.isOmap3000() flag that the other
			// branch passes.
			AlMediaPlayer.startServer(connectPath, oneDayPath, isManual, bindWidth, seektime, connectMode, dvrflag, fullPath);
		}else{
			MediaPlayer.startServer(connectPath, oneDayPath, ishttps, isManual, Tool.isOmap3000(), bindWidth, seektime, connectMode, dvrflag, fullPath);
		}
		// Both flags are cleared only after startServer returns, so ckThread reports true only
		// once the server call has finished.
		isAlive= false;
		end= true;
	}
	public void setPath(String connectPath, String oneDayPath, String namePath, boolean ishttps, boolean isManual, int bindWidth, int seektime, int connectMode, int dvrflag, String fullPath){
		this.connectPath = connectPath;
		this.oneDayPath = oneDayPath;
		this.namePath = namePath;
		this.ishttps = ishttps;
		this.isManual = isManual;
		this.bindWidth = bindWidth;
		this.seektime= seektime;
		this.connectMode = connectMode;
		this.dvrflag = dvrflag;
		this.fullPath = fullPath;
	}
	public void stopServer(){
		if(Tool.usePacMediaPlayer() == 2){
			AlMediaPlayer.stopServer();
		}else{
			MediaPlayer.stopServer();
		}
	}
	public void stopServer2(){
		if(Tool.usePacMediaPlayer() == 2){
			AlMediaPlayer.stopServer2();
		}else{
			MediaPlayer.stopServer2();
		}
	}
}
