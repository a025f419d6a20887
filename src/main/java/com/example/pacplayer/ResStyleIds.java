/*
 * Holds int constants with the high half 0x7f04, each with low 16 bits equal to its name suffix,
 * declared in ascending order. They form an unbroken run from 0x0000 to 0x0019, then 0x0042 to
 * 0x0049, 0x004E to 0x0050 and 0x0053.
 */
package com.example.pacplayer;

public final class ResStyleIds {
	// 样式
	public static final int STYLE_0000 = 0x7f040000;
	public static final int STYLE_0001 = 0x7f040001;
	public static final int STYLE_0002 = 0x7f040002;
	public static final int STYLE_0003 = 0x7f040003;
	public static final int STYLE_0004 = 0x7f040004;
	public static final int STYLE_0005 = 0x7f040005;
	public static final int STYLE_0006 = 0x7f040006;
	public static final int STYLE_0007 = 0x7f040007;
	public static final int STYLE_0008 = 0x7f040008;
	public static final int STYLE_0009 = 0x7f040009;
	public static final int STYLE_000A = 0x7f04000a;
	public static final int STYLE_000B = 0x7f04000b;
	public static final int STYLE_000C = 0x7f04000c;
	public static final int STYLE_000D = 0x7f04000d;
	public static final int STYLE_000E = 0x7f04000e;
	public static final int STYLE_000F = 0x7f04000f;
	public static final int STYLE_0010 = 0x7f040010;
	public static final int STYLE_0011 = 0x7f040011;
	public static final int STYLE_0012 = 0x7f040012;
	public static final int STYLE_0013 = 0x7f040013;
	public static final int STYLE_0014 = 0x7f040014;
	public static final int STYLE_0015 = 0x7f040015;
	public static final int STYLE_0016 = 0x7f040016;
	public static final int STYLE_0017 = 0x7f040017;
	public static final int STYLE_0018 = 0x7f040018;
	public static final int STYLE_0019 = 0x7f040019;
	/**
	 * The values jump from 0x0019 (25) to 0x0042 (66), so suffixes 0x001A to 0x0041 have no
	 * constant here.
	 */
	public static final int STYLE_0042 = 0x7f040042;
	public static final int STYLE_0043 = 0x7f040043;
	public static final int STYLE_0044 = 0x7f040044;
	public static final int STYLE_0045 = 0x7f040045;
	public static final int STYLE_0046 = 0x7f040046;
	public static final int STYLE_0047 = 0x7f040047;
	public static final int STYLE_0048 = 0x7f040048;
	public static final int STYLE_0049 = 0x7f040049;
	public static final int STYLE_004E = 0x7f04004e;
	public static final int STYLE_004F = 0x7f04004f;
	public static final int STYLE_0050 = 0x7f040050;
	/**
	 * STYLE_0053, 83 in decimal, is the largest value: 2130968576 + 83 = 2130968659; suffixes
	 * 0x0051 and 0x0052 are skipped before it.
	 */
	public static final int STYLE_0053 = 0x7f040053;
}
