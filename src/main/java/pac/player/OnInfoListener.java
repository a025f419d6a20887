/*
 * Callback for a PacPlayer info event, with what and extra codes; it returns a boolean.
 */
package pac.player;

public interface OnInfoListener {
	boolean onInfo(PacPlayer mp, int what, int extra);
}
