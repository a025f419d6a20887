/*
 * Declares fixed int constants for attribute-style resource identifiers covering colours, sizes,
 * spacing, icon and shape settings; the class has no methods or state.
 */
package jp.co.norvitra.termsofservice;

/**
 * Resource identifiers used by the library.
 */
public final class LayoutIds {

    /**
     * As with the other identifier holders, each value is a compile-time constant inlined into the
     * classes that read it, so an edit here needs those classes recompiled.
     */
    public static final int
            ATTR_BACKGROUND =
            2130968602;

    public static final int
            ATTR_TEXT_COLOR =
            2130968610;

    public static final int
            ATTR_TITLE_COLOR =
            2130968611;

    public static final int
            ATTR_BUTTON_COLOR =
            2130968612;

    public static final int
            ATTR_BUTTON_TEXT_COLOR =
            2130968613;

    public static final int
            ATTR_LINK_COLOR =
            2130968614;

    public static final int
            ATTR_DIVIDER_COLOR =
            2130968615;

    public static final int
            ATTR_PADDING =
            2130968616;

    public static final int
            ATTR_TEXT_SIZE =
            2130968617;

    public static final int
            ATTR_TITLE_SIZE =
            2130968618;

    /**
     * The values are not contiguous: ATTR_TITLE_SIZE is 2130968618 and ATTR_BUTTON_SIZE jumps to
     * 2130968623, while ATTR_BACKGROUND at 2130968602 sits well below ATTR_TEXT_COLOR, so a value
     * cannot be worked out from where a field stands.
     */
    public static final int
            ATTR_BUTTON_SIZE =
            2130968623;

    public static final int
            ATTR_MARGIN =
            2130968624;

    public static final int
            ATTR_ICON =
            2130968625;

    public static final int
            ATTR_ICON_SIZE =
            2130968626;

    public static final int
            ATTR_ELEVATION =
            2130968627;

    public static final int
            ATTR_RADIUS =
            2130968628;

    public static final int
            ATTR_STROKE =
            2130968629;

    public static final int
            ATTR_ALPHA =
            2130968630;

}
