/*
 * Declares a flat block of int constants whose values all carry the high 16 bits 0x7f01, with the
 * low 16 bits equal to the hex suffix in each name, so ATTR_004C is 0x7f010000 plus 0x4C. Each
 * field is public static final with a literal value, which makes it a compile-time constant that
 * javac copies into any class reading it. A value changed here reaches those readers only after
 * they are recompiled. Declaration order does not follow value order, and no code in the class
 * relies on either.
 */
package com.example.pacplayer;

/**
 * The class is final and holds only static fields, so it can't be subclassed and its constants are
 * reached through the class name, as in ResAttrIds.ATTR_0001.
 */
public final class ResAttrIds {
	// 属性
	public static final int ATTR_004C = 0x7f01004c;
	/**
	 * Values step by the same amount as the suffixes: 0x7f01004d minus 0x7f01004c is 1, just as
	 * 0x4D minus 0x4C is 1.
	 */
	public static final int ATTR_004D = 0x7f01004d;
	public static final int ATTR_0046 = 0x7f010046;
	public static final int ATTR_004B = 0x7f01004b;
	public static final int ATTR_0048 = 0x7f010048;
	public static final int ATTR_0047 = 0x7f010047;
	public static final int ATTR_0042 = 0x7f010042;
	public static final int ATTR_0041 = 0x7f010041;
	public static final int ATTR_0043 = 0x7f010043;
	public static final int ATTR_0049 = 0x7f010049;
	public static final int ATTR_004A = 0x7f01004a;
	public static final int ATTR_0067 = 0x7f010067;
	public static final int ATTR_0063 = 0x7f010063;
	/**
	 * The suffix 0x0110 is 272 in decimal, so this value sits far above its neighbours in the
	 * list; a constant's place in the file says nothing about its size.
	 */
	public static final int ATTR_0110 = 0x7f010110;
	public static final int ATTR_004E = 0x7f01004e;
	public static final int ATTR_004F = 0x7f01004f;
	public static final int ATTR_0052 = 0x7f010052;
	public static final int ATTR_0051 = 0x7f010051;
	public static final int ATTR_0054 = 0x7f010054;
	public static final int ATTR_0056 = 0x7f010056;
	public static final int ATTR_0055 = 0x7f010055;
	public static final int ATTR_005A = 0x7f01005a;
	public static final int ATTR_0057 = 0x7f010057;
	public static final int ATTR_005C = 0x7f01005c;
	public static final int ATTR_0058 = 0x7f010058;
	public static final int ATTR_0059 = 0x7f010059;
	/**
	 * Each value is the fixed prefix plus the name suffix, and Java forbids two fields with the
	 * same name in one class, so no two constants here can share a value; any mix of them can
	 * therefore serve as distinct case labels in one switch.
	 */
	public static final int ATTR_0053 = 0x7f010053;
	public static final int ATTR_0050 = 0x7f010050;
	public static final int ATTR_005B = 0x7f01005b;
	public static final int ATTR_0044 = 0x7f010044;
	public static final int ATTR_0045 = 0x7f010045;
	/**
	 * ATTR_0112 is declared before ATTR_0111 even though its value is one larger; code that sorts
	 * or compares these IDs must use the values, not the field order.
	 */
	public static final int ATTR_0112 = 0x7f010112;
	public static final int ATTR_0111 = 0x7f010111;
	public static final int ATTR_006F = 0x7f01006f;
	public static final int ATTR_0093 = 0x7f010093;
	public static final int ATTR_0094 = 0x7f010094;
	public static final int ATTR_0092 = 0x7f010092;
	public static final int ATTR_0095 = 0x7f010095;
	public static final int ATTR_00A8 = 0x7f0100a8;
	public static final int ATTR_00C8 = 0x7f0100c8;
	public static final int ATTR_00DC = 0x7f0100dc;
	public static final int ATTR_00DD = 0x7f0100dd;
	public static final int ATTR_009A = 0x7f01009a;
	/**
	 * 0x0015 is 21 in decimal; the values with suffixes 0x0015, 0x0016 and 0x0017 appear on this
	 * and the next two lines in the order 15, 17, 16.
	 */
	public static final int ATTR_0015 = 0x7f010015;
	public static final int ATTR_0017 = 0x7f010017;
	public static final int ATTR_0016 = 0x7f010016;
	public static final int ATTR_014E = 0x7f01014e;
	/**
	 * ATTR_014F has the largest suffix in the class, 0x14F or 335, so its value 0x7f01014f is
	 * 2130771968 + 335 = 2130772303 in decimal, the top of the range covered here.
	 */
	public static final int ATTR_014F = 0x7f01014f;
	public static final int ATTR_00DE = 0x7f0100de;
	public static final int ATTR_006C = 0x7f01006c;
	public static final int ATTR_0069 = 0x7f010069;
	public static final int ATTR_0098 = 0x7f010098;
	public static final int ATTR_0099 = 0x7f010099;
	public static final int ATTR_0097 = 0x7f010097;
	public static final int ATTR_0068 = 0x7f010068;
	public static final int ATTR_0143 = 0x7f010143;
	public static final int ATTR_002D = 0x7f01002d;
	public static final int ATTR_009B = 0x7f01009b;
	public static final int ATTR_009C = 0x7f01009c;
	public static final int ATTR_00C9 = 0x7f0100c9;
	public static final int ATTR_00CA = 0x7f0100ca;
	public static final int ATTR_009D = 0x7f01009d;
	public static final int ATTR_009E = 0x7f01009e;
	public static final int ATTR_011B = 0x7f01011b;
	public static final int ATTR_0027 = 0x7f010027;
	public static final int ATTR_0145 = 0x7f010145;
	public static final int ATTR_0144 = 0x7f010144;
	public static final int ATTR_00D8 = 0x7f0100d8;
	public static final int ATTR_008A = 0x7f01008a;
	public static final int ATTR_0091 = 0x7f010091;
	public static final int ATTR_008E = 0x7f01008e;
	public static final int ATTR_008C = 0x7f01008c;
	public static final int ATTR_008D = 0x7f01008d;
	public static final int ATTR_008B = 0x7f01008b;
	public static final int ATTR_0088 = 0x7f010088;
	public static final int ATTR_0089 = 0x7f010089;
	public static final int ATTR_008F = 0x7f01008f;
	public static final int ATTR_0120 = 0x7f010120;
	/**
	 * The six values with suffixes 0x001F to 0x0024 are declared on this and the next five lines
	 * in the order 20, 24, 21, 22, 1F, 23.
	 */
	public static final int ATTR_0020 = 0x7f010020;
	public static final int ATTR_0024 = 0x7f010024;
	public static final int ATTR_0021 = 0x7f010021;
	public static final int ATTR_0022 = 0x7f010022;
	public static final int ATTR_001F = 0x7f01001f;
	public static final int ATTR_0023 = 0x7f010023;
	public static final int ATTR_0090 = 0x7f010090;
	public static final int ATTR_0018 = 0x7f010018;
	public static final int ATTR_011A = 0x7f01011a;
	public static final int ATTR_0061 = 0x7f010061;
	public static final int ATTR_0060 = 0x7f010060;
	public static final int ATTR_000E = 0x7f01000e;
	public static final int ATTR_0014 = 0x7f010014;
	public static final int ATTR_006E = 0x7f01006e;
	public static final int ATTR_00F3 = 0x7f0100f3;
	public static final int ATTR_006D = 0x7f01006d;
	public static final int ATTR_00DA = 0x7f0100da;
	/**
	 * This is the smallest value in the class: 0x7f010000 is 2130706432 + 65536 = 2130771968, and
	 * adding the suffix 1 gives 2130771969; the top byte 0x7f keeps it below 0x80000000, so the
	 * int stays positive.
	 */
	public static final int ATTR_0001 = 0x7f010001;
	public static final int ATTR_0080 = 0x7f010080;
	public static final int ATTR_0064 = 0x7f010064;
	public static final int ATTR_0075 = 0x7f010075;
	public static final int ATTR_0074 = 0x7f010074;
	public static final int ATTR_009F = 0x7f01009f;
	public static final int ATTR_0025 = 0x7f010025;
	public static final int ATTR_0029 = 0x7f010029;
	public static final int ATTR_00DB = 0x7f0100db;
	public static final int ATTR_011C = 0x7f01011c;
	public static final int ATTR_0002 = 0x7f010002;
	public static final int ATTR_001E = 0x7f01001e;
	public static final int ATTR_0066 = 0x7f010066;
	public static final int ATTR_0019 = 0x7f010019;
	public static final int ATTR_0012 = 0x7f010012;
	public static final int ATTR_0118 = 0x7f010118;
	public static final int ATTR_0076 = 0x7f010076;
	public static final int ATTR_001B = 0x7f01001b;
	public static final int ATTR_0028 = 0x7f010028;
	/**
	 * Suffixes 0x0004 to 0x000B have no constant here, so the next value above ATTR_0003 is
	 * ATTR_000C at 0x7f01000c; the range is not contiguous.
	 */
	public static final int ATTR_0003 = 0x7f010003;
	public static final int ATTR_001D = 0x7f01001d;
	public static final int ATTR_0117 = 0x7f010117;
	public static final int ATTR_0087 = 0x7f010087;
	public static final int ATTR_0062 = 0x7f010062;
	public static final int ATTR_0031 = 0x7f010031;
	public static final int ATTR_002E = 0x7f01002e;
	public static final int ATTR_00A7 = 0x7f0100a7;
	public static final int ATTR_0081 = 0x7f010081;
	/**
	 * Suffixes 0x7B to 0x7F appear on this and the next four lines as 7B, 7D, 7C, 7E, 7F.
	 */
	public static final int ATTR_007B = 0x7f01007b;
	public static final int ATTR_007D = 0x7f01007d;
	public static final int ATTR_007C = 0x7f01007c;
	public static final int ATTR_007E = 0x7f01007e;
	public static final int ATTR_007F = 0x7f01007f;
	public static final int ATTR_0013 = 0x7f010013;
	public static final int ATTR_0148 = 0x7f010148;
	public static final int ATTR_0142 = 0x7f010142;
	public static final int ATTR_00F1 = 0x7f0100f1;
	public static final int ATTR_002F = 0x7f01002f;
	public static final int ATTR_0147 = 0x7f010147;
	public static final int ATTR_0146 = 0x7f010146;
	public static final int ATTR_000D = 0x7f01000d;
	public static final int ATTR_0115 = 0x7f010115;
	public static final int ATTR_014C = 0x7f01014c;
	public static final int ATTR_014B = 0x7f01014b;
	public static final int ATTR_0084 = 0x7f010084;
	public static final int ATTR_0086 = 0x7f010086;
	public static final int ATTR_0085 = 0x7f010085;
	public static final int ATTR_0072 = 0x7f010072;
	public static final int ATTR_0026 = 0x7f010026;
	public static final int ATTR_0073 = 0x7f010073;
	public static final int ATTR_0113 = 0x7f010113;
	public static final int ATTR_001C = 0x7f01001c;
	public static final int ATTR_001A = 0x7f01001a;
	public static final int ATTR_0122 = 0x7f010122;
	public static final int ATTR_0119 = 0x7f010119;
	/**
	 * Here the four suffixes 0xA0 to 0xA3 do run in ascending order on consecutive lines, each
	 * value one more than the last.
	 */
	public static final int ATTR_00A0 = 0x7f0100a0;
	public static final int ATTR_00A1 = 0x7f0100a1;
	public static final int ATTR_00A2 = 0x7f0100a2;
	public static final int ATTR_00A3 = 0x7f0100a3;
	public static final int ATTR_011E = 0x7f01011e;
	public static final int ATTR_011D = 0x7f01011d;
	public static final int ATTR_007A = 0x7f01007a;
	public static final int ATTR_00A4 = 0x7f0100a4;
	public static final int ATTR_006A = 0x7f01006a;
	public static final int ATTR_006B = 0x7f01006b;
	public static final int ATTR_010F = 0x7f01010f;
	public static final int ATTR_00F2 = 0x7f0100f2;
	/**
	 * 0x0139 is 313 in decimal; 0x0138 follows five lines later, again with the larger value
	 * declared first.
	 */
	public static final int ATTR_0139 = 0x7f010139;
	public static final int ATTR_0030 = 0x7f010030;
	public static final int ATTR_00D9 = 0x7f0100d9;
	public static final int ATTR_0065 = 0x7f010065;
	public static final int ATTR_00A5 = 0x7f0100a5;
	public static final int ATTR_0138 = 0x7f010138;
	public static final int ATTR_0032 = 0x7f010032;
	public static final int ATTR_0116 = 0x7f010116;
	public static final int ATTR_0114 = 0x7f010114;
	public static final int ATTR_0123 = 0x7f010123;
	public static final int ATTR_000F = 0x7f01000f;
	public static final int ATTR_013B = 0x7f01013b;
	public static final int ATTR_014A = 0x7f01014a;
	public static final int ATTR_0011 = 0x7f010011;
	public static final int ATTR_0121 = 0x7f010121;
	public static final int ATTR_0136 = 0x7f010136;
	public static final int ATTR_0137 = 0x7f010137;
	public static final int ATTR_00A6 = 0x7f0100a6;
	public static final int ATTR_0135 = 0x7f010135;
	public static final int ATTR_0036 = 0x7f010036;
	public static final int ATTR_005D = 0x7f01005d;
	public static final int ATTR_0082 = 0x7f010082;
	public static final int ATTR_0083 = 0x7f010083;
	public static final int ATTR_005F = 0x7f01005f;
	public static final int ATTR_0078 = 0x7f010078;
	public static final int ATTR_0077 = 0x7f010077;
	public static final int ATTR_005E = 0x7f01005e;
	public static final int ATTR_0096 = 0x7f010096;
	public static final int ATTR_0079 = 0x7f010079;
	public static final int ATTR_014D = 0x7f01014d;
	public static final int ATTR_00DF = 0x7f0100df;
	public static final int ATTR_0134 = 0x7f010134;
	public static final int ATTR_012F = 0x7f01012f;
	public static final int ATTR_0130 = 0x7f010130;
	public static final int ATTR_0033 = 0x7f010033;
	public static final int ATTR_0034 = 0x7f010034;
	public static final int ATTR_0035 = 0x7f010035;
	/**
	 * 0x000C is 12 in decimal and the smallest suffix above 0x0003 in this class, so ATTR_000C
	 * equals 2130771968 + 12 = 2130771980.
	 */
	public static final int ATTR_000C = 0x7f01000c;
	public static final int ATTR_013C = 0x7f01013c;
	public static final int ATTR_0140 = 0x7f010140;
	public static final int ATTR_013E = 0x7f01013e;
	public static final int ATTR_013D = 0x7f01013d;
	public static final int ATTR_013F = 0x7f01013f;
	public static final int ATTR_0141 = 0x7f010141;
	public static final int ATTR_013A = 0x7f01013a;
	public static final int ATTR_0149 = 0x7f010149;
	public static final int ATTR_0010 = 0x7f010010;
	public static final int ATTR_0071 = 0x7f010071;
	public static final int ATTR_0070 = 0x7f010070;
	public static final int ATTR_0131 = 0x7f010131;
	public static final int ATTR_0132 = 0x7f010132;
	public static final int ATTR_0133 = 0x7f010133;
	public static final int ATTR_011F = 0x7f01011f;
	/**
	 * The last ten constants cover suffixes 0x0037 to 0x0040 in the order 37, 39, 3A, 3E, 3C, 3B,
	 * 3D, 3F, 40, 38; 0x40 is 64 in decimal.
	 */
	public static final int ATTR_0037 = 0x7f010037;
	public static final int ATTR_0039 = 0x7f010039;
	public static final int ATTR_003A = 0x7f01003a;
	public static final int ATTR_003E = 0x7f01003e;
	public static final int ATTR_003C = 0x7f01003c;
	public static final int ATTR_003B = 0x7f01003b;
	public static final int ATTR_003D = 0x7f01003d;
	public static final int ATTR_003F = 0x7f01003f;
	public static final int ATTR_0040 = 0x7f010040;
	/**
	 * A new constant added here keeps the class's rule only if its value is 0x7f010000 plus the
	 * suffix in its name, with a suffix not already used.
	 */
	public static final int ATTR_0038 = 0x7f010038;
}
