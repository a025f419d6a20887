package com.galnetra.tolink_www.purchase;

import android.app.Activity;

/**
 * A headless child of ActivityGroupActivity.
 */
public class PurchaseActivity extends Activity {
}
