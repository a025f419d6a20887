/*
 * Callback with a PacPlayer's new video width and height.
 */
package pac.player;

public interface OnVideoSizeChangedListener {
	void onVideoSizeChanged(PacPlayer mp, int width, int height);
}
