package jp.co.norvitra.termsofservice;

/**
 * Resource identifiers used by the library.
 */
public final class AnimIds {

    /**
     * This is a literal value. It must equal the ID that the resource build assigns.
     */
    public static final int
            THEME_COLOR = 2131099648;

}
