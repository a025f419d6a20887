/*
 * Paired callbacks for when a PacPlayer's key is enabled or disabled.
 */
package pac.player;

public interface OnKeyEnableListener {
	void onKeyEnable(PacPlayer mp);
	void onKeyDisable(PacPlayer mp);
}
