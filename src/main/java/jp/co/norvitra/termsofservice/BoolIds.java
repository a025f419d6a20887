package jp.co.norvitra.termsofservice;

/**
 * Resource identifiers used by the library.
 */
public final class BoolIds {

    /**
     * These are literal values. They must equal the IDs that the resource build assigns.
     */
    public static final int
            ID_BUTTON_LEFT = 2131296286;

    public static final int
            ID_BUTTON_RIGHT = 2131296287;

}
