/*
 * A single callback: the implementing Activity receives each StillItem through onSetStillImage and
 * shows it.
 */
package pac.player;

/**
 * Implemented by the Activity that plays through a PacPlayer to show the engine's still images:
 * PacPlayer.sendBitmap hands each item to its context when it implements this.
 */
public interface StillInterface {
	void onSetStillImage(StillItem item);
}
