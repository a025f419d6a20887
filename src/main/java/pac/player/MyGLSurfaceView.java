/*
 * The renderer is fixed at construction; setPlayer only changes which AlMediaPlayer that renderer
 * is given.
 */
package pac.player;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The GLSurfaceView that AlMediaPlayer draws its frames on through GLRenderer.
 */
public class MyGLSurfaceView extends GLSurfaceView {
	private final GLRenderer renderer = new GLRenderer();

	public MyGLSurfaceView(Context context) {
		super(context);
		// setRenderer may be called only once per view, and it starts the GL thread.
		setRenderer(renderer);
	}

	public void setPlayer(AlMediaPlayer player) {
		renderer.setPlayer(player);
	}
}
