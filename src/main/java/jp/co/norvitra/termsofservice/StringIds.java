/*
 * Declares fixed int constants for string, layout and view identifiers, covering dialog buttons
 * and text, the dialog layouts and the widgets inside them; the class has no methods or state.
 */
package jp.co.norvitra.termsofservice;

/**
 * Resource identifiers used by the library.
 */
public final class StringIds {

    /**
     * The values do not follow declaration order: BUTTON_OK is 2131558644 while BUTTON_CANCEL is
     * 2131558627, so each field has to be found by name, not by position.
     */
    public static final int
            BUTTON_OK = 2131558644;

    public static final int
            BUTTON_CANCEL = 2131558627;

    public static final int
            TEXT_TITLE = 2131558618;

    public static final int
            TEXT_BODY = 2131558614;

    public static final int
            TEXT_LINK = 2131558629;

    public static final int
            LAYOUT_DIALOG = 2131558617;

    public static final int
            LAYOUT_WEB = 2131558623;

    public static final int
            LAYOUT_BIRTHDAY = 2131558621;

    public static final int
            LAYOUT_CONSENT = 2131558619;

    public static final int
            LAYOUT_ERROR = 2131558630;

    public static final int
            LAYOUT_LOADING = 2131558632;

    /**
     * Layout and widget identifiers share one value range with the string entries above, and all
     * 24 values in this class are distinct, so a new entry must not reuse any of them.
     */
    public static final int
            ID_WEBVIEW = 2131558612;

    public static final int
            ID_PROGRESS = 2131558616;

    public static final int
            ID_DATE_PICKER = 2131558625;

    public static final int
            ID_YEAR = 2131558611;

    public static final int
            ID_MONTH = 2131558613;

    public static final int
            ID_DAY = 2131558626;

    public static final int
            ID_CHECKBOX = 2131558628;

    public static final int
            ID_TOOLBAR = 2131558615;

    public static final int
            ID_CLOSE = 2131558599;

    public static final int
            ID_SUBMIT = 2131558620;

    public static final int
            ID_CONTAINER = 2131558622;

    public static final int
            ID_TITLE = 2131558624;

    public static final int
            ID_MESSAGE = 2131558631;

}
