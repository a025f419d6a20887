/*
 * Declares int constants carrying the high half 0x7f0c, each with low 16 bits equal to its name's
 * hex suffix, in an order that is not sorted by value. The values fall into several separate runs
 * rather than one block. As compile-time constants they are copied into any class that reads them,
 * so editing one requires recompiling its users.
 */
package com.example.pacplayer;

// id
public final class ResIdIds {
	/**
	 * The class opens with suffixes 0x7C to 0x7F, 124 to 127 in decimal, ahead of the smallest
	 * value ID_0000; value order and declaration order differ throughout.
	 */
	public static final int ID_007C = 0x7f0c007c;
	public static final int ID_007D = 0x7f0c007d;
	public static final int ID_007E = 0x7f0c007e;
	public static final int ID_007F = 0x7f0c007f;
	/**
	 * ID_0000 is 0x7f0c0000, which is 2130706432 + 12 × 65536 = 2131492864, the lowest value in
	 * this class.
	 */
	public static final int ID_0000 = 0x7f0c0000;
	public static final int ID_0080 = 0x7f0c0080;
	public static final int ID_0081 = 0x7f0c0081;
	public static final int ID_0082 = 0x7f0c0082;
	public static final int ID_0083 = 0x7f0c0083;
	public static final int ID_0084 = 0x7f0c0084;
	public static final int ID_0001 = 0x7f0c0001;
	public static final int ID_0002 = 0x7f0c0002;
	public static final int ID_0003 = 0x7f0c0003;
	/**
	 * Suffixes 0x0085 to 0x008D continue the 0x0080 run started above, separated from it in the
	 * file by ID_0001 to ID_0003.
	 */
	public static final int ID_0085 = 0x7f0c0085;
	public static final int ID_0086 = 0x7f0c0086;
	public static final int ID_0087 = 0x7f0c0087;
	public static final int ID_0088 = 0x7f0c0088;
	public static final int ID_0089 = 0x7f0c0089;
	public static final int ID_008A = 0x7f0c008a;
	public static final int ID_008B = 0x7f0c008b;
	public static final int ID_008C = 0x7f0c008c;
	public static final int ID_008D = 0x7f0c008d;
	public static final int ID_0004 = 0x7f0c0004;
	public static final int ID_0005 = 0x7f0c0005;
	public static final int ID_0006 = 0x7f0c0006;
	public static final int ID_0007 = 0x7f0c0007;
	public static final int ID_0008 = 0x7f0c0008;
	public static final int ID_0009 = 0x7f0c0009;
	public static final int ID_000A = 0x7f0c000a;
	public static final int ID_000B = 0x7f0c000b;
	public static final int ID_000C = 0x7f0c000c;
	public static final int ID_000D = 0x7f0c000d;
	public static final int ID_000E = 0x7f0c000e;
	public static final int ID_000F = 0x7f0c000f;
	public static final int ID_0010 = 0x7f0c0010;
	/**
	 * ID_0011 is followed directly by ID_0041, and suffixes 0x0012 to 0x0040 have no constant
	 * here.
	 */
	public static final int ID_0011 = 0x7f0c0011;
	public static final int ID_0041 = 0x7f0c0041;
	public static final int ID_0042 = 0x7f0c0042;
	public static final int ID_0043 = 0x7f0c0043;
	public static final int ID_0044 = 0x7f0c0044;
	public static final int ID_0045 = 0x7f0c0045;
	public static final int ID_0046 = 0x7f0c0046;
	public static final int ID_0047 = 0x7f0c0047;
	public static final int ID_0048 = 0x7f0c0048;
	public static final int ID_0049 = 0x7f0c0049;
	public static final int ID_004A = 0x7f0c004a;
	public static final int ID_004B = 0x7f0c004b;
	public static final int ID_004C = 0x7f0c004c;
	public static final int ID_004D = 0x7f0c004d;
	public static final int ID_004E = 0x7f0c004e;
	public static final int ID_004F = 0x7f0c004f;
	public static final int ID_0050 = 0x7f0c0050;
	public static final int ID_0051 = 0x7f0c0051;
	public static final int ID_0052 = 0x7f0c0052;
	public static final int ID_0053 = 0x7f0c0053;
	public static final int ID_0054 = 0x7f0c0054;
	public static final int ID_0055 = 0x7f0c0055;
	/**
	 * After ID_0056 the next value is ID_005D, which leaves 0x0057 to 0x005C without a constant.
	 */
	public static final int ID_0056 = 0x7f0c0056;
	public static final int ID_005D = 0x7f0c005d;
	public static final int ID_005E = 0x7f0c005e;
	public static final int ID_005F = 0x7f0c005f;
	public static final int ID_0060 = 0x7f0c0060;
	public static final int ID_0061 = 0x7f0c0061;
	public static final int ID_0062 = 0x7f0c0062;
	public static final int ID_0063 = 0x7f0c0063;
	public static final int ID_0064 = 0x7f0c0064;
	public static final int ID_0065 = 0x7f0c0065;
	public static final int ID_0066 = 0x7f0c0066;
	public static final int ID_0067 = 0x7f0c0067;
	public static final int ID_0068 = 0x7f0c0068;
	public static final int ID_0069 = 0x7f0c0069;
	public static final int ID_006A = 0x7f0c006a;
	public static final int ID_006B = 0x7f0c006b;
	public static final int ID_006C = 0x7f0c006c;
	/**
	 * 0x0094 and 0x0095, 148 and 149 in decimal, are the highest values in the class, yet they are
	 * declared before 0x006D and 0x006E.
	 */
	public static final int ID_0094 = 0x7f0c0094;
	public static final int ID_0095 = 0x7f0c0095;
	public static final int ID_006D = 0x7f0c006d;
	public static final int ID_006E = 0x7f0c006e;
}
