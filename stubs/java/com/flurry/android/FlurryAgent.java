/*
 * Stand-in for the Flurry analytics SDK: the session it starts records nothing and sends nothing.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private static boolean logEnabled = false;
    private static String apiKey = null;

    public static class Builder {
        private boolean logEnabled = false;

        /** Whether the SDK logs. */
        public Builder a(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }

        public void build(Context context, String key) {
            FlurryAgent.logEnabled = logEnabled;
            FlurryAgent.apiKey = key;
        }
    }
}
