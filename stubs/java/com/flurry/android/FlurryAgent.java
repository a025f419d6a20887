/*
 * Stand-in for the Flurry analytics SDK: the session it starts records nothing and sends nothing.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    public static class Builder {

        /** Whether the SDK logs; the stand-in logs nothing either way. */
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public void build(Context context, String key) {
        }
    }
}
