/*
 * Lists int constants whose values share the high half 0x7f07 and whose low 16 bits equal each
 * name's hex suffix. As public static final literals they are inlined by javac into the classes
 * that read them, which must be recompiled to see a change.
 */
package com.example.pacplayer;

public final class ResColorIds {
	public static final int COLOR_0000 = 0x7f070000;
	public static final int COLOR_0001 = 0x7f070001;
	public static final int COLOR_0002 = 0x7f070002;
	public static final int COLOR_0003 = 0x7f070003;
	public static final int COLOR_0004 = 0x7f070004;
	public static final int COLOR_0005 = 0x7f070005;
	public static final int COLOR_0006 = 0x7f070006;
	public static final int COLOR_0007 = 0x7f070007;
	public static final int COLOR_0008 = 0x7f070008;
	public static final int COLOR_0009 = 0x7f070009;
	/**
	 * After 0x0009 the values jump to 0x009F, which is 159 in decimal, and run through 0x00AA; the
	 * 0x000A to 0x0012 run then resumes below them.
	 */
	public static final int COLOR_009F = 0x7f07009f;
	public static final int COLOR_00A0 = 0x7f0700a0;
	public static final int COLOR_00A1 = 0x7f0700a1;
	public static final int COLOR_00A2 = 0x7f0700a2;
	public static final int COLOR_00A3 = 0x7f0700a3;
	public static final int COLOR_00A4 = 0x7f0700a4;
	public static final int COLOR_00A5 = 0x7f0700a5;
	public static final int COLOR_00A6 = 0x7f0700a6;
	public static final int COLOR_00A7 = 0x7f0700a7;
	public static final int COLOR_00A8 = 0x7f0700a8;
	public static final int COLOR_00A9 = 0x7f0700a9;
	public static final int COLOR_00AA = 0x7f0700aa;
	public static final int COLOR_000A = 0x7f07000a;
	public static final int COLOR_000B = 0x7f07000b;
	public static final int COLOR_000C = 0x7f07000c;
	public static final int COLOR_000D = 0x7f07000d;
	public static final int COLOR_000E = 0x7f07000e;
	public static final int COLOR_000F = 0x7f07000f;
	public static final int COLOR_0010 = 0x7f070010;
	public static final int COLOR_0011 = 0x7f070011;
	public static final int COLOR_0012 = 0x7f070012;
	/**
	 * The last two are out of order: 0x006A, 106 in decimal, comes before 0x0068, 104 in decimal.
	 */
	public static final int COLOR_006A = 0x7f07006a;
	public static final int COLOR_0068 = 0x7f070068;
}
