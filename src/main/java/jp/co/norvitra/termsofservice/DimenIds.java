/*
 * Holds fixed int constants for dimension-style resource identifiers in two groups, small A to Z
 * and large A to K, with no methods or state; callers read the fields directly.
 */
package jp.co.norvitra.termsofservice;

/**
 * Resource identifiers used by the library.
 */
public final class DimenIds {

    /**
     * Each field is a static final int set from a literal, so the Java compiler copies the value
     * into every class that reads it, and a changed value takes effect there only after those
     * classes are recompiled too.
     */
    public static final int
            DIMEN_SMALL_A = 2131165295;

    public static final int
            DIMEN_SMALL_B = 2131165296;

    public static final int
            DIMEN_SMALL_C = 2131165297;

    public static final int
            DIMEN_SMALL_D = 2131165298;

    public static final int
            DIMEN_SMALL_E = 2131165299;

    public static final int
            DIMEN_SMALL_F = 2131165300;

    public static final int
            DIMEN_SMALL_G = 2131165301;

    public static final int
            DIMEN_SMALL_H = 2131165302;

    public static final int
            DIMEN_SMALL_L = 2131165306;

    public static final int
            DIMEN_SMALL_M = 2131165307;

    public static final int
            DIMEN_SMALL_I = 2131165303;

    public static final int
            DIMEN_SMALL_J = 2131165304;

    public static final int
            DIMEN_SMALL_K = 2131165305;

    public static final int
            DIMEN_SMALL_N = 2131165308;

    public static final int
            DIMEN_SMALL_O = 2131165309;

    public static final int
            DIMEN_SMALL_P = 2131165310;

    public static final int
            DIMEN_SMALL_Q = 2131165311;

    public static final int
            DIMEN_SMALL_R = 2131165312;

    public static final int
            DIMEN_SMALL_S = 2131165313;

    public static final int
            DIMEN_SMALL_T = 2131165314;

    public static final int
            DIMEN_SMALL_U = 2131165315;

    public static final int
            DIMEN_SMALL_V = 2131165316;

    public static final int
            DIMEN_SMALL_W = 2131165317;

    public static final int
            DIMEN_SMALL_X = 2131165318;

    public static final int
            DIMEN_SMALL_Y = 2131165319;

    public static final int
            DIMEN_SMALL_Z = 2131165320;

    /**
     * The large group carries straight on from small Z (2131165320) with 2131165321, so both
     * groups form one unbroken run and no two fields share a value.
     */
    public static final int
            DIMEN_LARGE_A = 2131165321;

    public static final int
            DIMEN_LARGE_B = 2131165322;

    public static final int
            DIMEN_LARGE_C = 2131165323;

    public static final int
            DIMEN_LARGE_D = 2131165324;

    public static final int
            DIMEN_LARGE_E = 2131165325;

    public static final int
            DIMEN_LARGE_F = 2131165326;

    public static final int
            DIMEN_LARGE_G = 2131165327;

    public static final int
            DIMEN_LARGE_H = 2131165328;

    public static final int
            DIMEN_LARGE_I = 2131165329;

    public static final int
            DIMEN_LARGE_J = 2131165330;

    public static final int
            DIMEN_LARGE_K = 2131165331;

}
