/*
 * Holds ten color resource IDs as compile-time int constants. Each value equals the hex in its
 * field name: color_7f050000 is 0x7F050000 = 2131034112. The entries run from 0x7F050000 to
 * 0x7F050009 with no gaps.
 */
package com.galnetra.tolink_ww;

public final class ColorRes {
    public static final int color_7f050000 = 2131034112;
    public static final int color_7f050001 = 2131034113;
    public static final int color_7f050002 = 2131034114;
    public static final int color_7f050003 = 2131034115;
    public static final int color_7f050004 = 2131034116;
    public static final int color_7f050005 = 2131034117;
    public static final int color_7f050006 = 2131034118;
    public static final int color_7f050007 = 2131034119;
    public static final int color_7f050008 = 2131034120;
    public static final int color_7f050009 = 2131034121;

    public ColorRes() {
    }

}
