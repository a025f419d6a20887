/*
 * Lists int constants with the high half 0x7f08 whose low 16 bits equal each name's hex suffix.
 * They are declared in an order that interleaves low suffixes such as 0x0000 to 0x000B with an
 * ascending run from 0x000C, and the list ends with 0x007B to 0x0082. Being public static final
 * literals, they are copied into the classes that read them at compile time, so a changed value
 * reaches those classes only on recompilation.
 */
package com.example.pacplayer;

public final class ResLayoutIds {
	// 布局
	public static final int LAYOUT_000C = 0x7f08000c;
	public static final int LAYOUT_000D = 0x7f08000d;
	public static final int LAYOUT_0001 = 0x7f080001;
	public static final int LAYOUT_000E = 0x7f08000e;
	public static final int LAYOUT_000F = 0x7f08000f;
	/**
	 * After 0x000F the values jump to 0x0014; suffixes 0x0010, 0x0011 and 0x0013 have no constant
	 * in this class, and 0x0012 appears much later.
	 */
	public static final int LAYOUT_0014 = 0x7f080014;
	public static final int LAYOUT_0015 = 0x7f080015;
	public static final int LAYOUT_0016 = 0x7f080016;
	public static final int LAYOUT_0002 = 0x7f080002;
	public static final int LAYOUT_0017 = 0x7f080017;
	public static final int LAYOUT_0018 = 0x7f080018;
	public static final int LAYOUT_0019 = 0x7f080019;
	public static final int LAYOUT_001A = 0x7f08001a;
	public static final int LAYOUT_001B = 0x7f08001b;
	public static final int LAYOUT_001C = 0x7f08001c;
	public static final int LAYOUT_001D = 0x7f08001d;
	/**
	 * LAYOUT_0000 is 2130706432 + 8 × 65536 = 2131230720, the smallest value here.
	 */
	public static final int LAYOUT_0000 = 0x7f080000;
	public static final int LAYOUT_001E = 0x7f08001e;
	public static final int LAYOUT_001F = 0x7f08001f;
	public static final int LAYOUT_0020 = 0x7f080020;
	public static final int LAYOUT_0021 = 0x7f080021;
	public static final int LAYOUT_0022 = 0x7f080022;
	public static final int LAYOUT_0005 = 0x7f080005;
	public static final int LAYOUT_0023 = 0x7f080023;
	public static final int LAYOUT_0024 = 0x7f080024;
	public static final int LAYOUT_0025 = 0x7f080025;
	public static final int LAYOUT_0006 = 0x7f080006;
	public static final int LAYOUT_0007 = 0x7f080007;
	public static final int LAYOUT_0008 = 0x7f080008;
	public static final int LAYOUT_0009 = 0x7f080009;
	public static final int LAYOUT_0026 = 0x7f080026;
	public static final int LAYOUT_000A = 0x7f08000a;
	public static final int LAYOUT_000B = 0x7f08000b;
	public static final int LAYOUT_0027 = 0x7f080027;
	public static final int LAYOUT_0028 = 0x7f080028;
	public static final int LAYOUT_0029 = 0x7f080029;
	public static final int LAYOUT_002A = 0x7f08002a;
	public static final int LAYOUT_002B = 0x7f08002b;
	public static final int LAYOUT_002C = 0x7f08002c;
	public static final int LAYOUT_002D = 0x7f08002d;
	public static final int LAYOUT_002E = 0x7f08002e;
	public static final int LAYOUT_002F = 0x7f08002f;
	public static final int LAYOUT_0030 = 0x7f080030;
	public static final int LAYOUT_0031 = 0x7f080031;
	public static final int LAYOUT_0032 = 0x7f080032;
	public static final int LAYOUT_0033 = 0x7f080033;
	public static final int LAYOUT_0034 = 0x7f080034;
	public static final int LAYOUT_0035 = 0x7f080035;
	public static final int LAYOUT_0036 = 0x7f080036;
	public static final int LAYOUT_0037 = 0x7f080037;
	public static final int LAYOUT_0038 = 0x7f080038;
	public static final int LAYOUT_0039 = 0x7f080039;
	/**
	 * 0x0012 is 18 in decimal and is declared between 0x0039 and 0x003A, far from its numeric
	 * neighbours.
	 */
	public static final int LAYOUT_0012 = 0x7f080012;
	public static final int LAYOUT_003A = 0x7f08003a;
	public static final int LAYOUT_003B = 0x7f08003b;
	public static final int LAYOUT_003C = 0x7f08003c;
	public static final int LAYOUT_003D = 0x7f08003d;
	public static final int LAYOUT_003E = 0x7f08003e;
	public static final int LAYOUT_003F = 0x7f08003f;
	public static final int LAYOUT_0040 = 0x7f080040;
	public static final int LAYOUT_0041 = 0x7f080041;
	public static final int LAYOUT_0042 = 0x7f080042;
	public static final int LAYOUT_0043 = 0x7f080043;
	public static final int LAYOUT_0044 = 0x7f080044;
	public static final int LAYOUT_0045 = 0x7f080045;
	public static final int LAYOUT_0046 = 0x7f080046;
	public static final int LAYOUT_0047 = 0x7f080047;
	public static final int LAYOUT_0048 = 0x7f080048;
	public static final int LAYOUT_0003 = 0x7f080003;
	/**
	 * 0x0049, 73 in decimal, is the top of the lower block; suffixes 0x004A to 0x007A have no
	 * constant here.
	 */
	public static final int LAYOUT_0049 = 0x7f080049;
	public static final int LAYOUT_0004 = 0x7f080004;
	/**
	 * The final eight constants, 0x007B to 0x0082 (123 to 130 in decimal), form one ascending run
	 * with a step of 1.
	 */
	public static final int LAYOUT_007B = 0x7f08007b;
	public static final int LAYOUT_007C = 0x7f08007c;
	public static final int LAYOUT_007D = 0x7f08007d;
	public static final int LAYOUT_007E = 0x7f08007e;
	public static final int LAYOUT_007F = 0x7f08007f;
	public static final int LAYOUT_0080 = 0x7f080080;
	public static final int LAYOUT_0081 = 0x7f080081;
	/**
	 * LAYOUT_0082 is the largest value: 2131230720 + 130 = 2131230850.
	 */
	public static final int LAYOUT_0082 = 0x7f080082;
}
