package com.galnetra.tolink_ww;

public final class Bools
{
    /**
     * 0x7f060000 is 2131099648, and the second constant adds one.
     */
    public static final int bool0x7f060000 = 2131099648;
    public static final int bool0x7f060001 = 2131099649;
}
