/*
 * Callback for a PacPlayer error, with what and extra codes; it returns a boolean.
 */
package pac.player;

public interface OnErrorListener {
	boolean onError(PacPlayer mp, int what, int extra);
}
