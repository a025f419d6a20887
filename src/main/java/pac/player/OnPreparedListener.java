/*
 * Callback for when a PacPlayer has been prepared.
 */
package pac.player;

public interface OnPreparedListener {
	void onPrepared(PacPlayer mp);
}
