/*
 * Defines int constants with the shared high half 0x7f02, declared in ascending order with
 * suffixes 0x0000 through 0x004B without gaps, followed by one distant entry at 0x0121. Each low
 * half equals the name suffix. Because the fields are compile-time constants, javac copies their
 * values into the classes that read them, so a change here needs those readers rebuilt.
 */
package com.example.pacplayer;

/**
 * Declared final with only static fields, so it can't be subclassed and its values are read as
 * ResDrawableIds.DRAWABLE_nnnn.
 */
public final class ResDrawableIds {
	// 图形
	public static final int DRAWABLE_0000 = 0x7f020000;
	public static final int DRAWABLE_0001 = 0x7f020001;
	public static final int DRAWABLE_0002 = 0x7f020002;
	public static final int DRAWABLE_0003 = 0x7f020003;
	public static final int DRAWABLE_0004 = 0x7f020004;
	public static final int DRAWABLE_0005 = 0x7f020005;
	public static final int DRAWABLE_0006 = 0x7f020006;
	public static final int DRAWABLE_0007 = 0x7f020007;
	public static final int DRAWABLE_0008 = 0x7f020008;
	public static final int DRAWABLE_0009 = 0x7f020009;
	public static final int DRAWABLE_000A = 0x7f02000a;
	public static final int DRAWABLE_000B = 0x7f02000b;
	public static final int DRAWABLE_000C = 0x7f02000c;
	public static final int DRAWABLE_000D = 0x7f02000d;
	public static final int DRAWABLE_000E = 0x7f02000e;
	public static final int DRAWABLE_000F = 0x7f02000f;
	public static final int DRAWABLE_0010 = 0x7f020010;
	public static final int DRAWABLE_0011 = 0x7f020011;
	public static final int DRAWABLE_0012 = 0x7f020012;
	public static final int DRAWABLE_0013 = 0x7f020013;
	public static final int DRAWABLE_0014 = 0x7f020014;
	public static final int DRAWABLE_0015 = 0x7f020015;
	public static final int DRAWABLE_0016 = 0x7f020016;
	public static final int DRAWABLE_0017 = 0x7f020017;
	public static final int DRAWABLE_0018 = 0x7f020018;
	public static final int DRAWABLE_0019 = 0x7f020019;
	/**
	 * 0x001A is 26 in decimal, so DRAWABLE_001A is 2130837504 + 26 = 2130837530.
	 */
	public static final int DRAWABLE_001A = 0x7f02001a;
	public static final int DRAWABLE_001B = 0x7f02001b;
	public static final int DRAWABLE_001C = 0x7f02001c;
	public static final int DRAWABLE_001D = 0x7f02001d;
	public static final int DRAWABLE_001E = 0x7f02001e;
	public static final int DRAWABLE_001F = 0x7f02001f;
	public static final int DRAWABLE_0020 = 0x7f020020;
	public static final int DRAWABLE_0021 = 0x7f020021;
	public static final int DRAWABLE_0022 = 0x7f020022;
	public static final int DRAWABLE_0023 = 0x7f020023;
	public static final int DRAWABLE_0024 = 0x7f020024;
	public static final int DRAWABLE_0025 = 0x7f020025;
	public static final int DRAWABLE_0026 = 0x7f020026;
	public static final int DRAWABLE_0027 = 0x7f020027;
	public static final int DRAWABLE_0028 = 0x7f020028;
	public static final int DRAWABLE_0029 = 0x7f020029;
	public static final int DRAWABLE_002A = 0x7f02002a;
	public static final int DRAWABLE_002B = 0x7f02002b;
	public static final int DRAWABLE_002C = 0x7f02002c;
	public static final int DRAWABLE_002D = 0x7f02002d;
	public static final int DRAWABLE_002E = 0x7f02002e;
	public static final int DRAWABLE_002F = 0x7f02002f;
	/**
	 * The run continues here with the same step of 1: DRAWABLE_0030 is 48 above DRAWABLE_0000,
	 * matching 0x30 = 48.
	 */
	public static final int DRAWABLE_0030 = 0x7f020030;
	public static final int DRAWABLE_0031 = 0x7f020031;
	public static final int DRAWABLE_0032 = 0x7f020032;
	public static final int DRAWABLE_0033 = 0x7f020033;
	public static final int DRAWABLE_0034 = 0x7f020034;
	public static final int DRAWABLE_0035 = 0x7f020035;
	public static final int DRAWABLE_0036 = 0x7f020036;
	public static final int DRAWABLE_0037 = 0x7f020037;
	public static final int DRAWABLE_0038 = 0x7f020038;
	public static final int DRAWABLE_0039 = 0x7f020039;
	public static final int DRAWABLE_003A = 0x7f02003a;
	public static final int DRAWABLE_003B = 0x7f02003b;
	public static final int DRAWABLE_003C = 0x7f02003c;
	public static final int DRAWABLE_003D = 0x7f02003d;
	public static final int DRAWABLE_003E = 0x7f02003e;
	public static final int DRAWABLE_003F = 0x7f02003f;
	public static final int DRAWABLE_0040 = 0x7f020040;
	public static final int DRAWABLE_0041 = 0x7f020041;
	public static final int DRAWABLE_0042 = 0x7f020042;
	public static final int DRAWABLE_0043 = 0x7f020043;
	public static final int DRAWABLE_0044 = 0x7f020044;
	public static final int DRAWABLE_0045 = 0x7f020045;
	public static final int DRAWABLE_0046 = 0x7f020046;
	public static final int DRAWABLE_0047 = 0x7f020047;
	public static final int DRAWABLE_0048 = 0x7f020048;
	public static final int DRAWABLE_0049 = 0x7f020049;
	public static final int DRAWABLE_004A = 0x7f02004a;
	/**
	 * DRAWABLE_004B, suffix 75, closes the unbroken run of 76 values that started at
	 * DRAWABLE_0000.
	 */
	public static final int DRAWABLE_004B = 0x7f02004b;
	/**
	 * The final entry skips from 0x004B to 0x0121, 289 in decimal, so suffixes 0x004C to 0x0120
	 * have no constant here, and a value in that gap matches none of these fields.
	 */
	public static final int DRAWABLE_0121 = 0x7f020121;
}
