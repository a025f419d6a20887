/*
 * Runs the game's screens inside one ActivityGroup window. onCreate starts seven child activities
 * through the LocalActivityManager and stacks the views of MainActivity, SubViewActivity and
 * SoundActivity in one FrameLayout. Pause and resume are forwarded as static calls. Touches and
 * the back key go to native methods. On KitKat and later the window stays in sticky immersive
 * mode. m_Instance exposes the running group to other classes.
 */
package com.galnetra.tolink_www;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galnetra.tolink_www.network.HTTPConnectActivity;
import com.galnetra.tolink_www.purchase.PurchaseActivity;
import com.galnetra.tolink_www.purchase.UtilPurchaseActivity;
import com.galnetra.tolink_www.sound.SoundActivity;

public class ActivityGroupActivity extends ActivityGroup {
	protected static View m_SubView = null;
	/**
	 * Set in onCreate and cleared in onDestroy and appFinish.
	 */
	public  static ActivityGroupActivity m_Instance = null;
	private native void setTouch(int touch,int x,int y);
	private native void SetMainTouchOn();
	private native void SetActivityJavaObject();
	private static final String NOTIFICATION_KEY = "notification_key";

	/**
	 * These flags hide the status and navigation bars and lay content out behind them. With
	 * IMMERSIVE_STICKY, a swipe shows the bars only for a while and leaves these flags in place.
	 */
	static final int SystemUiFlag =
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_FULLSCREEN;
	protected static boolean m_SupportImmersive = false;

	/**
	 * Every back-key event is consumed here and never reaches super. Only the key-up calls
	 * SetMainTouchOn, so one press reaches native code once.
	 */
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		DebugLog.v("KeyEvent +=", "event" );
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			String actionName = "";
			switch (event.getAction()) {
			case KeyEvent.ACTION_DOWN:
				actionName = "Key Down";
				break;
			case KeyEvent.ACTION_UP:
				actionName = "Key Up";
				SetMainTouchOn();
				break;
			case KeyEvent.ACTION_MULTIPLE:
				break;
			}
			DebugLog.v("KeyEvent", actionName + ": KeyCode=" + event.getKeyCode());
			return true;
		}
		return super.dispatchKeyEvent(event);
    }

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFormat(PixelFormat.TRANSPARENT);

        // デバッグモード設定
        DebugLog.LogInit(this);


		m_Instance = this;

		//	LocalActivityManager取得
		final LocalActivityManager mgr = getLocalActivityManager();

		//	新しいFrameLayout生成
		FrameLayout fl = new FrameLayout(this);
		addContentView(fl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		//	新しいIntentを生成
		Intent intent = new Intent(this, MainActivity.class);
		if(getIntent() != null) {
		    boolean boot_from_gcm = getIntent().getBooleanExtra(NOTIFICATION_KEY, false);
            if (boot_from_gcm) {
				intent.putExtra(NOTIFICATION_KEY, true);
            }
        }

		//	新しいActivityを生成
		Window window = mgr.startActivity("TOS_MainActivity", intent);
		View view = window.getDecorView();

		//	生成したActivityを表示
		fl.addView(view);


		Intent subViewIntent = new Intent(this, SubViewActivity.class);
		// Views added later sit above earlier ones in the FrameLayout, so SubViewActivity draws
		// over MainActivity and SoundActivity draws over both.
		view = mgr.startActivity("TOS_SubViewActivity", subViewIntent).getDecorView();
		fl.addView(view);


		Intent httpConnectIntent = new Intent(this, HTTPConnectActivity.class);
		// This child, like the purchase and post children below, is started without its window
		// being added to the layout.
		mgr.startActivity("TOS_HTTPConnectActivity", httpConnectIntent);


		Intent soundIntent = new Intent(this, SoundActivity.class);
		view = mgr.startActivity("TOS_SoundActivity", soundIntent).getDecorView();
		fl.addView(view);

		Intent purchaseIntent = new Intent(this, PurchaseActivity.class);
		mgr.startActivity("TOS_PurchaseActivity", purchaseIntent);


		Intent postIntent = new Intent(this, PostActivity.class);
		mgr.startActivity("TOS_PostActivity", postIntent);
		

		// In-App
		Intent utilPurchaseIntent = new Intent(this, UtilPurchaseActivity.class);
		mgr.startActivity("TOS_UtilPurchaseActivity", utilPurchaseIntent);
		
        SetActivityJavaObject();

		// The immersive flags need API 19. m_SupportImmersive lets onResume reapply them only on
		// devices that have them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			m_SupportImmersive = true;

			final View decorView = getWindow().getDecorView();
			decorView.setSystemUiVisibility(SystemUiFlag);
			// The flags are set again on every visibility change, which keeps the bars hidden
			// after anything reveals them.
			decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					DebugLog.v("SystemUiDebug", "onSystemUiVisibilityChange");
					decorView.setSystemUiVisibility(SystemUiFlag);
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		m_Instance = null;
	}

	@Override
	protected void onPause(){
	    super.onPause();
		// MainActivity and SoundActivity are told about pause and resume, SubViewActivity about resume only.
		MainActivity.pause();
		SoundActivity.pause();
	}

	@Override
	protected void onResume(){
	    super.onResume();
		MainActivity.resume();
		SoundActivity.resume();
		SubViewActivity.resume();

		if (m_SupportImmersive) {
			getWindow().getDecorView().setSystemUiVisibility(SystemUiFlag);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
		// Tracing the bit tests on getAction(): ACTION_DOWN (0) sends status 2 with the first
		// pointer's coordinates, and ACTION_MOVE (2) sends 1. ACTION_UP (1), ACTION_CANCEL (3) and
		// ACTION_POINTER_DOWN (5) share bit 0 and send 3. ACTION_POINTER_UP (6) and ACTION_OUTSIDE
		// (4) reach the last branch and send 0.
		if (event.getPointerCount() > 0 && (action & MotionEvent.ACTION_POINTER_DOWN) == 0){
            int status = 1;
            switch( action )
            {
                case MotionEvent.ACTION_DOWN:
                    status = 2;
                    break;
            }
            setTouch(status, (int)event.getX(0), (int)event.getY(0));
		}
		else if ((action & MotionEvent.ACTION_UP) != 0 ){
			setTouch(3, -1, -1);    // コントロールオフ
		}
		else {
			setTouch(0, -1, -1);    // コントロールオン
		}

		// Only a plain first-finger press is passed to SubViewActivity; moves and extra pointers
		// are not.
		if (action == MotionEvent.ACTION_DOWN) {
			SubViewActivity.OutAreaTouch();
		}

		return super.onTouchEvent(event);
	}

	public void appFinish() {
		// m_Instance is cleared here because the process is killed right after finish(), so
		// onDestroy may not get to run.
		m_Instance = null;
		finish();

		// ゲームプロセスkill
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
