package com.galnetra.tolink_ww;

public final class Colors
{
    /**
     * The base 0x7f0e0000 is 127 × 16777216 + 14 × 65536 = 2131623936. The last entry, 0xc, adds
     * 12 to give 2131623948.
     */
    public static final int color0x7f0e0000 = 2131623936;
    public static final int color0x7f0e0001 = 2131623937;
    public static final int color0x7f0e0002 = 2131623938;
    public static final int color0x7f0e0003 = 2131623939;
    public static final int color0x7f0e0004 = 2131623940;
    public static final int color0x7f0e0005 = 2131623941;
    public static final int color0x7f0e0006 = 2131623942;
    public static final int color0x7f0e0007 = 2131623943;
    public static final int color0x7f0e0008 = 2131623944;
    public static final int color0x7f0e0009 = 2131623945;
    public static final int color0x7f0e000a = 2131623946;
    public static final int color0x7f0e000b = 2131623947;
    public static final int color0x7f0e000c = 2131623948;
}
