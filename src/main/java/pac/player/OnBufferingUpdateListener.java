/*
 * Callback giving a PacPlayer's buffering progress as an int percent.
 */
package pac.player;

public interface OnBufferingUpdateListener {
	void onBufferingUpdate(PacPlayer mp, int percent);
}
