/*
 * Callback for when a PacPlayer's seek has completed.
 */
package pac.player;

public interface OnSeekCompleteListener {
	void onSeekComplete(PacPlayer mp);
}
