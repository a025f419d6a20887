/*
 * Holds one static Android Context, shared with subclasses and this package.
 */
package com.evtato.bgn.sdk.vod.config;

import android.content.Context;

/**
 * ContextHolder
 * 
 * 
 */
public class ContextHolder {
	protected static Context context = null;
}
