/*
 * Holds 290 int constants whose values fill the range 2130837504 to 2130837793, that is 0x7F020000
 * through 0x7F020121, with no gap and no duplicate. The class has no methods and no state beyond
 * these fields. Each field's name spells its value in hexadecimal, so a name can be turned into
 * its value and back: for example DRAWABLE_7F020018 is 2130837504 + 0x18 = 2130837504 + 24 =
 * 2130837528. Every field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies the number into any class that uses it. Changing a value here
 * therefore has no effect on those classes until they are recompiled too.
 */
package com.galnetra.tolink_ww;

/** Drawable resource identifiers, each named after its hexadecimal value. */
public final class DrawableIds {
	/**
	 * Fields are not declared in numeric order. Runs of consecutive values appear out of sequence,
	 * with single entries placed between them, so find a constant by its name rather than by its
	 * position. Every field keeps one rule: its value is 2130837504 plus the last three hex digits
	 * of its name. This first run covers 0x18 to 0x31, 26 entries, from 24 giving 2130837528 to 49
	 * giving 2130837553.
	 */
	public static final int DRAWABLE_7F020018 = 2130837528;
	public static final int DRAWABLE_7F020019 = 2130837529;
	public static final int DRAWABLE_7F02001A = 2130837530;
	public static final int DRAWABLE_7F02001B = 2130837531;
	public static final int DRAWABLE_7F02001C = 2130837532;
	public static final int DRAWABLE_7F02001D = 2130837533;
	public static final int DRAWABLE_7F02001E = 2130837534;
	public static final int DRAWABLE_7F02001F = 2130837535;
	public static final int DRAWABLE_7F020020 = 2130837536;
	public static final int DRAWABLE_7F020021 = 2130837537;
	public static final int DRAWABLE_7F020022 = 2130837538;
	public static final int DRAWABLE_7F020023 = 2130837539;
	public static final int DRAWABLE_7F020024 = 2130837540;
	public static final int DRAWABLE_7F020025 = 2130837541;
	public static final int DRAWABLE_7F020026 = 2130837542;
	public static final int DRAWABLE_7F020027 = 2130837543;
	public static final int DRAWABLE_7F020028 = 2130837544;
	public static final int DRAWABLE_7F020029 = 2130837545;
	public static final int DRAWABLE_7F02002A = 2130837546;
	public static final int DRAWABLE_7F02002B = 2130837547;
	public static final int DRAWABLE_7F02002C = 2130837548;
	public static final int DRAWABLE_7F02002D = 2130837549;
	public static final int DRAWABLE_7F02002E = 2130837550;
	public static final int DRAWABLE_7F02002F = 2130837551;
	public static final int DRAWABLE_7F020030 = 2130837552;
	public static final int DRAWABLE_7F020031 = 2130837553;
	/**
	 * This entry stands alone between two runs. 0x11F = 287, so its value is 2130837504 + 287 =
	 * 2130837791, one below the lone DRAWABLE_7F020120.
	 */
	public static final int DRAWABLE_7F02011F = 2130837791;
	/**
	 * Run from 0x4C to 0x65, 26 entries. 0x4C = 76 gives 2130837580, and 0x65 = 101 gives
	 * 2130837605.
	 */
	public static final int DRAWABLE_7F02004C = 2130837580;
	public static final int DRAWABLE_7F02004D = 2130837581;
	public static final int DRAWABLE_7F02004E = 2130837582;
	public static final int DRAWABLE_7F02004F = 2130837583;
	public static final int DRAWABLE_7F020050 = 2130837584;
	public static final int DRAWABLE_7F020051 = 2130837585;
	public static final int DRAWABLE_7F020052 = 2130837586;
	public static final int DRAWABLE_7F020053 = 2130837587;
	public static final int DRAWABLE_7F020054 = 2130837588;
	public static final int DRAWABLE_7F020055 = 2130837589;
	public static final int DRAWABLE_7F020056 = 2130837590;
	public static final int DRAWABLE_7F020057 = 2130837591;
	public static final int DRAWABLE_7F020058 = 2130837592;
	public static final int DRAWABLE_7F020059 = 2130837593;
	public static final int DRAWABLE_7F02005A = 2130837594;
	public static final int DRAWABLE_7F02005B = 2130837595;
	public static final int DRAWABLE_7F02005C = 2130837596;
	public static final int DRAWABLE_7F02005D = 2130837597;
	public static final int DRAWABLE_7F02005E = 2130837598;
	public static final int DRAWABLE_7F02005F = 2130837599;
	public static final int DRAWABLE_7F020060 = 2130837600;
	public static final int DRAWABLE_7F020061 = 2130837601;
	public static final int DRAWABLE_7F020062 = 2130837602;
	public static final int DRAWABLE_7F020063 = 2130837603;
	public static final int DRAWABLE_7F020064 = 2130837604;
	public static final int DRAWABLE_7F020065 = 2130837605;
	/**
	 * Run from 0x32 to 0x4B, 26 entries. It fills the space between the first run, which ends at
	 * 0x31, and the run above, which starts at 0x4C. 0x32 = 50 gives 2130837554, and 0x4B = 75
	 * gives 2130837579.
	 */
	public static final int DRAWABLE_7F020032 = 2130837554;
	public static final int DRAWABLE_7F020033 = 2130837555;
	public static final int DRAWABLE_7F020034 = 2130837556;
	public static final int DRAWABLE_7F020035 = 2130837557;
	public static final int DRAWABLE_7F020036 = 2130837558;
	public static final int DRAWABLE_7F020037 = 2130837559;
	public static final int DRAWABLE_7F020038 = 2130837560;
	public static final int DRAWABLE_7F020039 = 2130837561;
	public static final int DRAWABLE_7F02003A = 2130837562;
	public static final int DRAWABLE_7F02003B = 2130837563;
	public static final int DRAWABLE_7F02003C = 2130837564;
	public static final int DRAWABLE_7F02003D = 2130837565;
	public static final int DRAWABLE_7F02003E = 2130837566;
	public static final int DRAWABLE_7F02003F = 2130837567;
	public static final int DRAWABLE_7F020040 = 2130837568;
	public static final int DRAWABLE_7F020041 = 2130837569;
	public static final int DRAWABLE_7F020042 = 2130837570;
	public static final int DRAWABLE_7F020043 = 2130837571;
	public static final int DRAWABLE_7F020044 = 2130837572;
	public static final int DRAWABLE_7F020045 = 2130837573;
	public static final int DRAWABLE_7F020046 = 2130837574;
	public static final int DRAWABLE_7F020047 = 2130837575;
	public static final int DRAWABLE_7F020048 = 2130837576;
	public static final int DRAWABLE_7F020049 = 2130837577;
	public static final int DRAWABLE_7F02004A = 2130837578;
	public static final int DRAWABLE_7F02004B = 2130837579;
	/**
	 * 0x120 = 288, so the value is 2130837792, second from the top of the range.
	 */
	public static final int DRAWABLE_7F020120 = 2130837792;
	/**
	 * Run from 0x80 to 0x99, 26 entries. 0x80 = 128 gives 2130837632, and 0x99 = 153 gives
	 * 2130837657.
	 */
	public static final int DRAWABLE_7F020080 = 2130837632;
	public static final int DRAWABLE_7F020081 = 2130837633;
	public static final int DRAWABLE_7F020082 = 2130837634;
	public static final int DRAWABLE_7F020083 = 2130837635;
	public static final int DRAWABLE_7F020084 = 2130837636;
	public static final int DRAWABLE_7F020085 = 2130837637;
	public static final int DRAWABLE_7F020086 = 2130837638;
	public static final int DRAWABLE_7F020087 = 2130837639;
	public static final int DRAWABLE_7F020088 = 2130837640;
	public static final int DRAWABLE_7F020089 = 2130837641;
	public static final int DRAWABLE_7F02008A = 2130837642;
	public static final int DRAWABLE_7F02008B = 2130837643;
	public static final int DRAWABLE_7F02008C = 2130837644;
	public static final int DRAWABLE_7F02008D = 2130837645;
	public static final int DRAWABLE_7F02008E = 2130837646;
	public static final int DRAWABLE_7F02008F = 2130837647;
	public static final int DRAWABLE_7F020090 = 2130837648;
	public static final int DRAWABLE_7F020091 = 2130837649;
	public static final int DRAWABLE_7F020092 = 2130837650;
	public static final int DRAWABLE_7F020093 = 2130837651;
	public static final int DRAWABLE_7F020094 = 2130837652;
	public static final int DRAWABLE_7F020095 = 2130837653;
	public static final int DRAWABLE_7F020096 = 2130837654;
	public static final int DRAWABLE_7F020097 = 2130837655;
	public static final int DRAWABLE_7F020098 = 2130837656;
	public static final int DRAWABLE_7F020099 = 2130837657;
	/**
	 * Run from 0x66 to 0x7F, 26 entries. It closes the space between 0x65 and 0x80: 102 gives
	 * 2130837606, and 127 gives 2130837631.
	 */
	public static final int DRAWABLE_7F020066 = 2130837606;
	public static final int DRAWABLE_7F020067 = 2130837607;
	public static final int DRAWABLE_7F020068 = 2130837608;
	public static final int DRAWABLE_7F020069 = 2130837609;
	public static final int DRAWABLE_7F02006A = 2130837610;
	public static final int DRAWABLE_7F02006B = 2130837611;
	public static final int DRAWABLE_7F02006C = 2130837612;
	public static final int DRAWABLE_7F02006D = 2130837613;
	public static final int DRAWABLE_7F02006E = 2130837614;
	public static final int DRAWABLE_7F02006F = 2130837615;
	public static final int DRAWABLE_7F020070 = 2130837616;
	public static final int DRAWABLE_7F020071 = 2130837617;
	public static final int DRAWABLE_7F020072 = 2130837618;
	public static final int DRAWABLE_7F020073 = 2130837619;
	public static final int DRAWABLE_7F020074 = 2130837620;
	public static final int DRAWABLE_7F020075 = 2130837621;
	public static final int DRAWABLE_7F020076 = 2130837622;
	public static final int DRAWABLE_7F020077 = 2130837623;
	public static final int DRAWABLE_7F020078 = 2130837624;
	public static final int DRAWABLE_7F020079 = 2130837625;
	public static final int DRAWABLE_7F02007A = 2130837626;
	public static final int DRAWABLE_7F02007B = 2130837627;
	public static final int DRAWABLE_7F02007C = 2130837628;
	public static final int DRAWABLE_7F02007D = 2130837629;
	public static final int DRAWABLE_7F02007E = 2130837630;
	public static final int DRAWABLE_7F02007F = 2130837631;
	/**
	 * The suffix is zero, so this value equals the base 2130837504 itself. No field in the class
	 * is lower.
	 */
	public static final int DRAWABLE_7F020000 = 2130837504;
	/**
	 * Run from 0xB4 to 0xCD, 26 entries. 0xB4 = 180 gives 2130837684, and 0xCD = 205 gives
	 * 2130837709.
	 */
	public static final int DRAWABLE_7F0200B4 = 2130837684;
	public static final int DRAWABLE_7F0200B5 = 2130837685;
	public static final int DRAWABLE_7F0200B6 = 2130837686;
	public static final int DRAWABLE_7F0200B7 = 2130837687;
	public static final int DRAWABLE_7F0200B8 = 2130837688;
	public static final int DRAWABLE_7F0200B9 = 2130837689;
	public static final int DRAWABLE_7F0200BA = 2130837690;
	public static final int DRAWABLE_7F0200BB = 2130837691;
	public static final int DRAWABLE_7F0200BC = 2130837692;
	public static final int DRAWABLE_7F0200BD = 2130837693;
	public static final int DRAWABLE_7F0200BE = 2130837694;
	public static final int DRAWABLE_7F0200BF = 2130837695;
	public static final int DRAWABLE_7F0200C0 = 2130837696;
	public static final int DRAWABLE_7F0200C1 = 2130837697;
	public static final int DRAWABLE_7F0200C2 = 2130837698;
	public static final int DRAWABLE_7F0200C3 = 2130837699;
	public static final int DRAWABLE_7F0200C4 = 2130837700;
	public static final int DRAWABLE_7F0200C5 = 2130837701;
	public static final int DRAWABLE_7F0200C6 = 2130837702;
	public static final int DRAWABLE_7F0200C7 = 2130837703;
	public static final int DRAWABLE_7F0200C8 = 2130837704;
	public static final int DRAWABLE_7F0200C9 = 2130837705;
	public static final int DRAWABLE_7F0200CA = 2130837706;
	public static final int DRAWABLE_7F0200CB = 2130837707;
	public static final int DRAWABLE_7F0200CC = 2130837708;
	public static final int DRAWABLE_7F0200CD = 2130837709;
	/**
	 * Run from 0x9A to 0xB3, 26 entries. It joins the run ending at 0x99 to the one starting at
	 * 0xB4: 154 gives 2130837658, and 179 gives 2130837683.
	 */
	public static final int DRAWABLE_7F02009A = 2130837658;
	public static final int DRAWABLE_7F02009B = 2130837659;
	public static final int DRAWABLE_7F02009C = 2130837660;
	public static final int DRAWABLE_7F02009D = 2130837661;
	public static final int DRAWABLE_7F02009E = 2130837662;
	public static final int DRAWABLE_7F02009F = 2130837663;
	public static final int DRAWABLE_7F0200A0 = 2130837664;
	public static final int DRAWABLE_7F0200A1 = 2130837665;
	public static final int DRAWABLE_7F0200A2 = 2130837666;
	public static final int DRAWABLE_7F0200A3 = 2130837667;
	public static final int DRAWABLE_7F0200A4 = 2130837668;
	public static final int DRAWABLE_7F0200A5 = 2130837669;
	public static final int DRAWABLE_7F0200A6 = 2130837670;
	public static final int DRAWABLE_7F0200A7 = 2130837671;
	public static final int DRAWABLE_7F0200A8 = 2130837672;
	public static final int DRAWABLE_7F0200A9 = 2130837673;
	public static final int DRAWABLE_7F0200AA = 2130837674;
	public static final int DRAWABLE_7F0200AB = 2130837675;
	public static final int DRAWABLE_7F0200AC = 2130837676;
	public static final int DRAWABLE_7F0200AD = 2130837677;
	public static final int DRAWABLE_7F0200AE = 2130837678;
	public static final int DRAWABLE_7F0200AF = 2130837679;
	public static final int DRAWABLE_7F0200B0 = 2130837680;
	public static final int DRAWABLE_7F0200B1 = 2130837681;
	public static final int DRAWABLE_7F0200B2 = 2130837682;
	public static final int DRAWABLE_7F0200B3 = 2130837683;
	/**
	 * Suffix 1 gives 2130837505. Together with DRAWABLE_7F020000 and DRAWABLE_7F020002, this is
	 * one of three single entries at the bottom of the range.
	 */
	public static final int DRAWABLE_7F020001 = 2130837505;
	/**
	 * Run from 0xE8 to 0xF1, only ten entries. 232 gives 2130837736, and 241 gives 2130837745. The
	 * sequence resumes at 0xF2, after the single entry DRAWABLE_7F020121.
	 */
	public static final int DRAWABLE_7F0200E8 = 2130837736;
	public static final int DRAWABLE_7F0200E9 = 2130837737;
	public static final int DRAWABLE_7F0200EA = 2130837738;
	public static final int DRAWABLE_7F0200EB = 2130837739;
	public static final int DRAWABLE_7F0200EC = 2130837740;
	public static final int DRAWABLE_7F0200ED = 2130837741;
	public static final int DRAWABLE_7F0200EE = 2130837742;
	public static final int DRAWABLE_7F0200EF = 2130837743;
	public static final int DRAWABLE_7F0200F0 = 2130837744;
	public static final int DRAWABLE_7F0200F1 = 2130837745;
	/**
	 * 0x121 = 289 gives 2130837793, the highest value in the class. The next value above it is
	 * 0x7F020122 = 2130837794.
	 */
	public static final int DRAWABLE_7F020121 = 2130837793;
	/**
	 * Run from 0xF2 to 0x100, 15 entries. Here the suffix grows from two hex digits to three: 0xFF
	 * = 255 gives 2130837759, and 0x100 = 256 gives 2130837760. The names stay eight hex digits
	 * wide either way.
	 */
	public static final int DRAWABLE_7F0200F2 = 2130837746;
	public static final int DRAWABLE_7F0200F3 = 2130837747;
	public static final int DRAWABLE_7F0200F4 = 2130837748;
	public static final int DRAWABLE_7F0200F5 = 2130837749;
	public static final int DRAWABLE_7F0200F6 = 2130837750;
	public static final int DRAWABLE_7F0200F7 = 2130837751;
	public static final int DRAWABLE_7F0200F8 = 2130837752;
	public static final int DRAWABLE_7F0200F9 = 2130837753;
	public static final int DRAWABLE_7F0200FA = 2130837754;
	public static final int DRAWABLE_7F0200FB = 2130837755;
	public static final int DRAWABLE_7F0200FC = 2130837756;
	public static final int DRAWABLE_7F0200FD = 2130837757;
	public static final int DRAWABLE_7F0200FE = 2130837758;
	public static final int DRAWABLE_7F0200FF = 2130837759;
	public static final int DRAWABLE_7F020100 = 2130837760;
	/**
	 * Run from 0xCE to 0xE7, 26 entries. It links 0xCD to 0xE8: 206 gives 2130837710, and 231
	 * gives 2130837735.
	 */
	public static final int DRAWABLE_7F0200CE = 2130837710;
	public static final int DRAWABLE_7F0200CF = 2130837711;
	public static final int DRAWABLE_7F0200D0 = 2130837712;
	public static final int DRAWABLE_7F0200D1 = 2130837713;
	public static final int DRAWABLE_7F0200D2 = 2130837714;
	public static final int DRAWABLE_7F0200D3 = 2130837715;
	public static final int DRAWABLE_7F0200D4 = 2130837716;
	public static final int DRAWABLE_7F0200D5 = 2130837717;
	public static final int DRAWABLE_7F0200D6 = 2130837718;
	public static final int DRAWABLE_7F0200D7 = 2130837719;
	public static final int DRAWABLE_7F0200D8 = 2130837720;
	public static final int DRAWABLE_7F0200D9 = 2130837721;
	public static final int DRAWABLE_7F0200DA = 2130837722;
	public static final int DRAWABLE_7F0200DB = 2130837723;
	public static final int DRAWABLE_7F0200DC = 2130837724;
	public static final int DRAWABLE_7F0200DD = 2130837725;
	public static final int DRAWABLE_7F0200DE = 2130837726;
	public static final int DRAWABLE_7F0200DF = 2130837727;
	public static final int DRAWABLE_7F0200E0 = 2130837728;
	public static final int DRAWABLE_7F0200E1 = 2130837729;
	public static final int DRAWABLE_7F0200E2 = 2130837730;
	public static final int DRAWABLE_7F0200E3 = 2130837731;
	public static final int DRAWABLE_7F0200E4 = 2130837732;
	public static final int DRAWABLE_7F0200E5 = 2130837733;
	public static final int DRAWABLE_7F0200E6 = 2130837734;
	public static final int DRAWABLE_7F0200E7 = 2130837735;
	/**
	 * Suffix 2 gives 2130837506. The run at the end of the class starts one above this, at 0x03.
	 */
	public static final int DRAWABLE_7F020002 = 2130837506;
	/**
	 * Run from 0x11B to 0x11E, four entries. 283 gives 2130837787, and 286 gives 2130837790, which
	 * leads straight into the single 0x11F.
	 */
	public static final int DRAWABLE_7F02011B = 2130837787;
	public static final int DRAWABLE_7F02011C = 2130837788;
	public static final int DRAWABLE_7F02011D = 2130837789;
	public static final int DRAWABLE_7F02011E = 2130837790;
	/**
	 * Run from 0x101 to 0x11A, 26 entries. 257 gives 2130837761, and 282 gives 2130837786. It
	 * connects 0x100 to 0x11B.
	 */
	public static final int DRAWABLE_7F020101 = 2130837761;
	public static final int DRAWABLE_7F020102 = 2130837762;
	public static final int DRAWABLE_7F020103 = 2130837763;
	public static final int DRAWABLE_7F020104 = 2130837764;
	public static final int DRAWABLE_7F020105 = 2130837765;
	public static final int DRAWABLE_7F020106 = 2130837766;
	public static final int DRAWABLE_7F020107 = 2130837767;
	public static final int DRAWABLE_7F020108 = 2130837768;
	public static final int DRAWABLE_7F020109 = 2130837769;
	public static final int DRAWABLE_7F02010A = 2130837770;
	public static final int DRAWABLE_7F02010B = 2130837771;
	public static final int DRAWABLE_7F02010C = 2130837772;
	public static final int DRAWABLE_7F02010D = 2130837773;
	public static final int DRAWABLE_7F02010E = 2130837774;
	public static final int DRAWABLE_7F02010F = 2130837775;
	public static final int DRAWABLE_7F020110 = 2130837776;
	public static final int DRAWABLE_7F020111 = 2130837777;
	public static final int DRAWABLE_7F020112 = 2130837778;
	public static final int DRAWABLE_7F020113 = 2130837779;
	public static final int DRAWABLE_7F020114 = 2130837780;
	public static final int DRAWABLE_7F020115 = 2130837781;
	public static final int DRAWABLE_7F020116 = 2130837782;
	public static final int DRAWABLE_7F020117 = 2130837783;
	public static final int DRAWABLE_7F020118 = 2130837784;
	public static final int DRAWABLE_7F020119 = 2130837785;
	public static final int DRAWABLE_7F02011A = 2130837786;
	/**
	 * Last run, from 0x03 to 0x17, 21 entries. 3 gives 2130837507, and 23 gives 2130837527. It
	 * ends one below DRAWABLE_7F020018, which opens the class, so all the runs join into one
	 * unbroken range.
	 */
	public static final int DRAWABLE_7F020003 = 2130837507;
	public static final int DRAWABLE_7F020004 = 2130837508;
	public static final int DRAWABLE_7F020005 = 2130837509;
	public static final int DRAWABLE_7F020006 = 2130837510;
	public static final int DRAWABLE_7F020007 = 2130837511;
	public static final int DRAWABLE_7F020008 = 2130837512;
	public static final int DRAWABLE_7F020009 = 2130837513;
	public static final int DRAWABLE_7F02000A = 2130837514;
	public static final int DRAWABLE_7F02000B = 2130837515;
	public static final int DRAWABLE_7F02000C = 2130837516;
	public static final int DRAWABLE_7F02000D = 2130837517;
	public static final int DRAWABLE_7F02000E = 2130837518;
	public static final int DRAWABLE_7F02000F = 2130837519;
	public static final int DRAWABLE_7F020010 = 2130837520;
	public static final int DRAWABLE_7F020011 = 2130837521;
	public static final int DRAWABLE_7F020012 = 2130837522;
	public static final int DRAWABLE_7F020013 = 2130837523;
	public static final int DRAWABLE_7F020014 = 2130837524;
	public static final int DRAWABLE_7F020015 = 2130837525;
	public static final int DRAWABLE_7F020016 = 2130837526;
	public static final int DRAWABLE_7F020017 = 2130837527;
}
