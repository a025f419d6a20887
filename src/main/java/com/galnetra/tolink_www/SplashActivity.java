/*
 * A pass-through launcher that starts the game window and then removes itself from the back stack.
 */
package com.galnetra.tolink_www;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher and the target of push notifications: starts the game window with this intent's
 * extras.
 */
public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, ActivityGroupActivity.class);
		// Extras are copied only when present, so a plain launch passes none.
		if (getIntent().getExtras() != null) {
			intent.putExtras(getIntent().getExtras());
		}
		startActivity(intent);
		// Finished so that Back from the game does not return to this empty screen.
		finish();
	}
}
