/*
 * Holds seven ID resource constants, 0x7F0A0000 through 0x7F0A0006, with no gaps. Each decimal
 * value equals the hex in its field name, for example 0x7F0A0000 = 2131361792.
 */
package com.galnetra.tolink_ww;

public final class IdRes {
    public static final int id_7f0a0000 = 2131361792;
    public static final int id_7f0a0001 = 2131361793;
    public static final int id_7f0a0002 = 2131361794;
    public static final int id_7f0a0003 = 2131361795;
    public static final int id_7f0a0004 = 2131361796;
    public static final int id_7f0a0005 = 2131361797;
    public static final int id_7f0a0006 = 2131361798;

    public IdRes() {
    }

}
