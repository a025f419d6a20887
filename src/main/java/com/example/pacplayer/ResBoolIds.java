/*
 * Five int constants run from 0x7f0a0000 to 0x7f0a0004, each low half matching its name suffix.
 */
package com.example.pacplayer;

public final class ResBoolIds {
	// 布尔值
	public static final int BOOL_0000 = 0x7f0a0000;
	public static final int BOOL_0001 = 0x7f0a0001;
	public static final int BOOL_0002 = 0x7f0a0002;
	public static final int BOOL_0003 = 0x7f0a0003;
	public static final int BOOL_0004 = 0x7f0a0004;
}
