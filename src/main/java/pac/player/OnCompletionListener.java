/*
 * Callback telling the listener that a PacPlayer's playback has completed.
 */
package pac.player;

public interface OnCompletionListener {
	void onCompletion(PacPlayer mp);
}
