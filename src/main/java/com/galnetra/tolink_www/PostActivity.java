package com.galnetra.tolink_www;

import android.app.Activity;

/**
 * A headless child of ActivityGroupActivity.
 */
public class PostActivity extends Activity {
}
