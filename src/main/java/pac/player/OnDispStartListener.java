/*
 * Callback telling the listener which PacPlayer reached its display start.
 */
package pac.player;

public interface OnDispStartListener {
	void onDispStart(PacPlayer mp);
}
