/*
 * Ten int constants run from 0x7f050000 to 0x7f050009 in ascending order, each low half equal to
 * its name suffix, so DIMEN_0009 is 0x7f050000 plus 9.
 */
package com.example.pacplayer;

public final class ResDimenIds {
	// 尺寸
	public static final int DIMEN_0000 = 0x7f050000;
	public static final int DIMEN_0001 = 0x7f050001;
	public static final int DIMEN_0002 = 0x7f050002;
	public static final int DIMEN_0003 = 0x7f050003;
	public static final int DIMEN_0004 = 0x7f050004;
	public static final int DIMEN_0005 = 0x7f050005;
	public static final int DIMEN_0006 = 0x7f050006;
	public static final int DIMEN_0007 = 0x7f050007;
	public static final int DIMEN_0008 = 0x7f050008;
	public static final int DIMEN_0009 = 0x7f050009;
}
