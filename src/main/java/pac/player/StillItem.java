/*
 * Carries one still-image command to an ImageView. init stores the player, the command type and,
 * optionally, a bitmap. execute then shows the image, clears it, or reports the viewed state, and
 * afterwards drops its player reference.
 */
package pac.player;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class StillItem {
	public static final int CMD_VIEW_STILL_IMAGE = 1;
	public static final int CMD_CLEAR_STILL_IMAGE = 0;
	public static final int CMD_SEND_VIEWED_EVENT = 2;
	private int mType;
	private Bitmap mBitmap = null;
	private MediaPlayer mMp;

	private void clearImage(ImageView imageView) {
		imageView.setVisibility(View.INVISIBLE);
		if(mBitmap!=null) {
			// Recycling makes the bitmap unusable, so a later show needs a new bitmap supplied
			// through init.
			mBitmap.recycle();
			mBitmap= null;
		}
	}

	private void setState(int state) {
		mMp.setStillState(state);
	}

	private void show(ImageView imageView) {
		// The player is captured here because execute sets mMp to null right after show returns,
		// while the thread below reports state 2 only after 100 ms.
		final MediaPlayer player= mMp;
		imageView.setImageBitmap(mBitmap);
		imageView.setVisibility(View.VISIBLE);
		new Thread(new Runnable(){
			public void run() {
				try {Thread.sleep(100);} catch (InterruptedException e) {}
				player.setStillState(2);
			}
		}).start();
	}

	public void execute(ImageView imageView) {
		// An unknown type does nothing and keeps mMp.
		switch(mType) {
		case CMD_VIEW_STILL_IMAGE:
			show(imageView);
			mMp= null;
			break;

		case CMD_CLEAR_STILL_IMAGE:
			clearImage(imageView);
			mMp= null;
			break;

		case CMD_SEND_VIEWED_EVENT:
			setState(2);
			mMp= null;
			break;
		}
	}

	public int getType() {
		return mType;
	}

	public void init(MediaPlayer mp, int type, Bitmap bitmap) {
		mMp= mp;
		// A null bitmap keeps the one stored earlier.
		if(bitmap != null) {
			mBitmap= bitmap;
		}
		mType = type;
	}

}
