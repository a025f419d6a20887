/*
 * Two dimension resource IDs, each equal to the hex in its name.
 */
package com.galnetra.tolink_ww;

public final class DimenRes {
    public static final int dimen_7f0b0000 = 2131427328;
    public static final int dimen_7f0b0001 = 2131427329;

    public DimenRes() {
    }

}
