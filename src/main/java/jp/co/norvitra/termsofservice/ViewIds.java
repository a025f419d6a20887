package jp.co.norvitra.termsofservice;

/**
 * Resource identifiers used by the library.
 */
public final class ViewIds {

    /**
     * These are literal values. They must equal the IDs that the resource build assigns.
     */
    public static final int
            TITLE_ID = 2131230737;

    public static final int
            MESSAGE_ID = 2131230794;

}
