package jp.co.norvitra.termsofservice;

/**
 * Resource identifiers used by the library.
 */
public final class DrawableIds {

    /**
     * These are literal values. They must equal the IDs that the resource build assigns.
     */
    public static final int
            ICON_BACK_ID = 2130837791;

    public static final int
            ICON_NEXT_ID = 2130837792;

}
