package com.galnetra.tolink_ww;

public final class Layouts
{
    /**
     * 0x7f030000 is 2130903040, and the next constant is one more.
     */
    public static final int layout0x7f030000 = 2130903040;
    public static final int layout0x7f030001 = 2130903041;
}
