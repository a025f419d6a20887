/*
 * Declares int constants with the high half 0x7f0d, each with low 16 bits equal to the name's hex
 * suffix. They appear in no numeric order and spread over suffixes from 0x0000 to 0x0111 with many
 * gaps. As public static final literals they are inlined into any class that reads them, so a
 * value edited here takes effect there only after recompiling. They may also be used as switch
 * case labels.
 */
package com.example.pacplayer;

public final class ResStringIds {
	// 字符串
	public static final int STRING_0107 = 0x7f0d0107;
	public static final int STRING_009E = 0x7f0d009e;
	/**
	 * STRING_0000 is 2130706432 + 13 × 65536 = 2131558400, the lowest value in the class.
	 */
	public static final int STRING_0000 = 0x7f0d0000;
	public static final int STRING_009D = 0x7f0d009d;
	public static final int STRING_0099 = 0x7f0d0099;
	/**
	 * Suffixes 0x0004 to 0x0011 have no constant here, so the next value above STRING_0003 is
	 * STRING_0012.
	 */
	public static final int STRING_0001 = 0x7f0d0001;
	public static final int STRING_007E = 0x7f0d007e;
	public static final int STRING_007D = 0x7f0d007d;
	public static final int STRING_009F = 0x7f0d009f;
	public static final int STRING_010B = 0x7f0d010b;
	public static final int STRING_0002 = 0x7f0d0002;
	public static final int STRING_0003 = 0x7f0d0003;
	public static final int STRING_009B = 0x7f0d009b;
	public static final int STRING_009A = 0x7f0d009a;
	public static final int STRING_007F = 0x7f0d007f;
	public static final int STRING_0080 = 0x7f0d0080;
	public static final int STRING_0021 = 0x7f0d0021;
	public static final int STRING_008C = 0x7f0d008c;
	public static final int STRING_0040 = 0x7f0d0040;
	public static final int STRING_0038 = 0x7f0d0038;
	public static final int STRING_0053 = 0x7f0d0053;
	public static final int STRING_0087 = 0x7f0d0087;
	public static final int STRING_0108 = 0x7f0d0108;
	public static final int STRING_0095 = 0x7f0d0095;
	public static final int STRING_010E = 0x7f0d010e;
	public static final int STRING_0041 = 0x7f0d0041;
	public static final int STRING_008D = 0x7f0d008d;
	public static final int STRING_0093 = 0x7f0d0093;
	public static final int STRING_0092 = 0x7f0d0092;
	public static final int STRING_009C = 0x7f0d009c;
	public static final int STRING_0083 = 0x7f0d0083;
	/**
	 * 0x001A is 26 in decimal, so STRING_001A equals 2131558400 + 26 = 2131558426.
	 */
	public static final int STRING_001A = 0x7f0d001a;
	public static final int STRING_00A0 = 0x7f0d00a0;
	public static final int STRING_0039 = 0x7f0d0039;
	/**
	 * 0x0111 is 273 in decimal and the largest suffix here, so STRING_0111 equals 2131558400 + 273
	 * = 2131558673.
	 */
	public static final int STRING_0111 = 0x7f0d0111;
	public static final int STRING_0081 = 0x7f0d0081;
	public static final int STRING_0094 = 0x7f0d0094;
	public static final int STRING_0012 = 0x7f0d0012;
	public static final int STRING_001B = 0x7f0d001b;
	public static final int STRING_0085 = 0x7f0d0085;
	public static final int STRING_0042 = 0x7f0d0042;
	public static final int STRING_0082 = 0x7f0d0082;
	public static final int STRING_0110 = 0x7f0d0110;
	public static final int STRING_010C = 0x7f0d010c;
	public static final int STRING_010F = 0x7f0d010f;
	public static final int STRING_0017 = 0x7f0d0017;
	public static final int STRING_0084 = 0x7f0d0084;
	public static final int STRING_010A = 0x7f0d010a;
	public static final int STRING_003A = 0x7f0d003a;
	public static final int STRING_0022 = 0x7f0d0022;
	public static final int STRING_0043 = 0x7f0d0043;
	public static final int STRING_001C = 0x7f0d001c;
	public static final int STRING_0018 = 0x7f0d0018;
	public static final int STRING_0089 = 0x7f0d0089;
	public static final int STRING_0013 = 0x7f0d0013;
	public static final int STRING_0014 = 0x7f0d0014;
	public static final int STRING_0097 = 0x7f0d0097;
	public static final int STRING_0023 = 0x7f0d0023;
	public static final int STRING_0091 = 0x7f0d0091;
	public static final int STRING_008E = 0x7f0d008e;
	public static final int STRING_008F = 0x7f0d008f;
	/**
	 * The 0xA1 to 0xAC run is declared out of order (A2, A1, A3, A8, A4, AA, A5, A6, A7, AB, AC),
	 * and A9 is placed further down; the value rule holds no matter where each constant sits.
	 */
	public static final int STRING_00A2 = 0x7f0d00a2;
	public static final int STRING_00A1 = 0x7f0d00a1;
	public static final int STRING_00A3 = 0x7f0d00a3;
	public static final int STRING_00A8 = 0x7f0d00a8;
	public static final int STRING_00A4 = 0x7f0d00a4;
	public static final int STRING_00AA = 0x7f0d00aa;
	public static final int STRING_00A5 = 0x7f0d00a5;
	public static final int STRING_00A6 = 0x7f0d00a6;
	public static final int STRING_00A7 = 0x7f0d00a7;
	public static final int STRING_00AB = 0x7f0d00ab;
	public static final int STRING_00AC = 0x7f0d00ac;
	public static final int STRING_0096 = 0x7f0d0096;
	public static final int STRING_001D = 0x7f0d001d;
	public static final int STRING_001E = 0x7f0d001e;
	public static final int STRING_001F = 0x7f0d001f;
	public static final int STRING_0088 = 0x7f0d0088;
	public static final int STRING_0015 = 0x7f0d0015;
	public static final int STRING_0024 = 0x7f0d0024;
	public static final int STRING_0025 = 0x7f0d0025;
	public static final int STRING_0026 = 0x7f0d0026;
	public static final int STRING_0109 = 0x7f0d0109;
	public static final int STRING_0098 = 0x7f0d0098;
	public static final int STRING_00A9 = 0x7f0d00a9;
	public static final int STRING_0019 = 0x7f0d0019;
	/**
	 * 0x00D2, 210 in decimal, stands alone, since no other constant here has a suffix between
	 * 0x00AC and 0x0107.
	 */
	public static final int STRING_00D2 = 0x7f0d00d2;
	public static final int STRING_0033 = 0x7f0d0033;
	public static final int STRING_0090 = 0x7f0d0090;
	public static final int STRING_010D = 0x7f0d010d;
	public static final int STRING_0086 = 0x7f0d0086;
	public static final int STRING_008B = 0x7f0d008b;
	public static final int STRING_0054 = 0x7f0d0054;
	public static final int STRING_008A = 0x7f0d008a;
	public static final int STRING_0016 = 0x7f0d0016;
	public static final int STRING_0020 = 0x7f0d0020;
	public static final int STRING_0044 = 0x7f0d0044;
	/**
	 * STRING_0027 closes the list, while STRING_0024 to STRING_0026 are declared much earlier, so
	 * related values need not sit together in the file.
	 */
	public static final int STRING_0027 = 0x7f0d0027;
}
