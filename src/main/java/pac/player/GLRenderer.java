/*
 * Passes GLSurfaceView render callbacks to an AlMediaPlayer. Once setPlayer has been called, each
 * frame draw and surface resize goes to the player. Before that, frames are skipped and the new
 * size is only stored in fields.
 */
package pac.player;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer{
	private AlMediaPlayer MP = null;
	private int width;
	private int height;
	private boolean InitFlag = false;
	public void setPlayer(AlMediaPlayer player){
		MP = player;
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		if(MP != null){
			MP.DrawFrame();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if(MP != null){
			MP.GlInit(width, height);
		}else{
			this.width = width;
			this.height= height;
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}
	
}
