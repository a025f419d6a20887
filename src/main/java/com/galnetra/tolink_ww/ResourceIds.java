/*
 * Holds 141 int constants whose values fill the range 2131230720 to 2131230860 with no gap and no
 * duplicate. This range does not overlap the one in DrawableIds. Each value is 2131230720 plus the
 * last four hex digits of the field's name read as a number: for ID_7F070026, 0x26 = 38, so the
 * value is 2131230720 + 38 = 2131230758. Like DrawableIds, these are compile-time constants, so
 * any class that uses them must be recompiled after a value changes.
 */
package com.galnetra.tolink_ww;

/** Resource identifiers, each named after its hexadecimal value. */
public final class ResourceIds {
	/**
	 * Fields are not declared in numeric order: single entries sit between runs, so find a
	 * constant by its name. The first four, suffixes 0x06 to 0x09, give 2131230726 to 2131230729.
	 */
	public static final int ID_7F070006 = 2131230726;
	public static final int ID_7F070007 = 2131230727;
	public static final int ID_7F070008 = 2131230728;
	public static final int ID_7F070009 = 2131230729;
	/**
	 * 0x26 = 38 gives 2131230758. This entry is placed ahead of 0x0A and 0x0B, and the run that
	 * follows it continues from 0x27.
	 */
	public static final int ID_7F070026 = 2131230758;
	public static final int ID_7F07000A = 2131230730;
	public static final int ID_7F07000B = 2131230731;
	/**
	 * Run from 0x27 to 0x39, 19 entries. 39 gives 2131230759, and 57 gives 2131230777.
	 */
	public static final int ID_7F070027 = 2131230759;
	public static final int ID_7F070028 = 2131230760;
	public static final int ID_7F070029 = 2131230761;
	public static final int ID_7F07002A = 2131230762;
	public static final int ID_7F07002B = 2131230763;
	public static final int ID_7F07002C = 2131230764;
	public static final int ID_7F07002D = 2131230765;
	public static final int ID_7F07002E = 2131230766;
	public static final int ID_7F07002F = 2131230767;
	public static final int ID_7F070030 = 2131230768;
	public static final int ID_7F070031 = 2131230769;
	public static final int ID_7F070032 = 2131230770;
	public static final int ID_7F070033 = 2131230771;
	public static final int ID_7F070034 = 2131230772;
	public static final int ID_7F070035 = 2131230773;
	public static final int ID_7F070036 = 2131230774;
	public static final int ID_7F070037 = 2131230775;
	public static final int ID_7F070038 = 2131230776;
	public static final int ID_7F070039 = 2131230777;
	public static final int ID_7F07000C = 2131230732;
	/**
	 * Run from 0x4F to 0x68, 26 entries. 79 gives 2131230799, and 104 gives 2131230824.
	 */
	public static final int ID_7F07004F = 2131230799;
	public static final int ID_7F070050 = 2131230800;
	public static final int ID_7F070051 = 2131230801;
	public static final int ID_7F070052 = 2131230802;
	public static final int ID_7F070053 = 2131230803;
	public static final int ID_7F070054 = 2131230804;
	public static final int ID_7F070055 = 2131230805;
	public static final int ID_7F070056 = 2131230806;
	public static final int ID_7F070057 = 2131230807;
	public static final int ID_7F070058 = 2131230808;
	public static final int ID_7F070059 = 2131230809;
	public static final int ID_7F07005A = 2131230810;
	public static final int ID_7F07005B = 2131230811;
	public static final int ID_7F07005C = 2131230812;
	public static final int ID_7F07005D = 2131230813;
	public static final int ID_7F07005E = 2131230814;
	public static final int ID_7F07005F = 2131230815;
	public static final int ID_7F070060 = 2131230816;
	public static final int ID_7F070061 = 2131230817;
	public static final int ID_7F070062 = 2131230818;
	public static final int ID_7F070063 = 2131230819;
	public static final int ID_7F070064 = 2131230820;
	public static final int ID_7F070065 = 2131230821;
	public static final int ID_7F070066 = 2131230822;
	public static final int ID_7F070067 = 2131230823;
	public static final int ID_7F070068 = 2131230824;
	public static final int ID_7F070012 = 2131230738;
	/**
	 * Run from 0x3A to 0x48, 15 entries. It picks up after 0x39: 58 gives 2131230778, and 72 gives
	 * 2131230792.
	 */
	public static final int ID_7F07003A = 2131230778;
	public static final int ID_7F07003B = 2131230779;
	public static final int ID_7F07003C = 2131230780;
	public static final int ID_7F07003D = 2131230781;
	public static final int ID_7F07003E = 2131230782;
	public static final int ID_7F07003F = 2131230783;
	public static final int ID_7F070040 = 2131230784;
	public static final int ID_7F070041 = 2131230785;
	public static final int ID_7F070042 = 2131230786;
	public static final int ID_7F070043 = 2131230787;
	public static final int ID_7F070044 = 2131230788;
	public static final int ID_7F070045 = 2131230789;
	public static final int ID_7F070046 = 2131230790;
	public static final int ID_7F070047 = 2131230791;
	public static final int ID_7F070048 = 2131230792;
	/**
	 * Singles with suffixes 0x03, 0x49, 0x04 and 0x11 are interleaved here. For example, 3 gives
	 * 2131230723 and 0x49 = 73 gives 2131230793.
	 */
	public static final int ID_7F070003 = 2131230723;
	public static final int ID_7F070049 = 2131230793;
	public static final int ID_7F070004 = 2131230724;
	public static final int ID_7F070011 = 2131230737;
	public static final int ID_7F07004A = 2131230794;
	public static final int ID_7F07004B = 2131230795;
	public static final int ID_7F07004C = 2131230796;
	public static final int ID_7F07004D = 2131230797;
	public static final int ID_7F070013 = 2131230739;
	public static final int ID_7F07004E = 2131230798;
	public static final int ID_7F07000D = 2131230733;
	/**
	 * Run from 0x82 to 0x8C, 11 entries. 130 gives 2131230850, and 140 gives 2131230860, the
	 * highest value in the class. The next value above it would be 2131230861.
	 */
	public static final int ID_7F070082 = 2131230850;
	public static final int ID_7F070083 = 2131230851;
	public static final int ID_7F070084 = 2131230852;
	public static final int ID_7F070085 = 2131230853;
	public static final int ID_7F070086 = 2131230854;
	public static final int ID_7F070087 = 2131230855;
	public static final int ID_7F070088 = 2131230856;
	public static final int ID_7F070089 = 2131230857;
	public static final int ID_7F07008A = 2131230858;
	public static final int ID_7F07008B = 2131230859;
	public static final int ID_7F07008C = 2131230860;
	/**
	 * Run from 0x69 to 0x7F, 23 entries. 105 gives 2131230825, and 127 gives 2131230847. The
	 * entries 0x80 and 0x81, declared after ID_7F070010, bridge it to 0x82.
	 */
	public static final int ID_7F070069 = 2131230825;
	public static final int ID_7F07006A = 2131230826;
	public static final int ID_7F07006B = 2131230827;
	public static final int ID_7F07006C = 2131230828;
	public static final int ID_7F07006D = 2131230829;
	public static final int ID_7F07006E = 2131230830;
	public static final int ID_7F07006F = 2131230831;
	public static final int ID_7F070070 = 2131230832;
	public static final int ID_7F070071 = 2131230833;
	public static final int ID_7F070072 = 2131230834;
	public static final int ID_7F070073 = 2131230835;
	public static final int ID_7F070074 = 2131230836;
	public static final int ID_7F070075 = 2131230837;
	public static final int ID_7F070076 = 2131230838;
	public static final int ID_7F070077 = 2131230839;
	public static final int ID_7F070078 = 2131230840;
	public static final int ID_7F070079 = 2131230841;
	public static final int ID_7F07007A = 2131230842;
	public static final int ID_7F07007B = 2131230843;
	public static final int ID_7F07007C = 2131230844;
	public static final int ID_7F07007D = 2131230845;
	public static final int ID_7F07007E = 2131230846;
	public static final int ID_7F07007F = 2131230847;
	public static final int ID_7F070010 = 2131230736;
	public static final int ID_7F070080 = 2131230848;
	public static final int ID_7F070081 = 2131230849;
	public static final int ID_7F070001 = 2131230721;
	public static final int ID_7F07000E = 2131230734;
	public static final int ID_7F07000F = 2131230735;
	public static final int ID_7F070014 = 2131230740;
	public static final int ID_7F070015 = 2131230741;
	public static final int ID_7F070016 = 2131230742;
	public static final int ID_7F070002 = 2131230722;
	public static final int ID_7F070017 = 2131230743;
	public static final int ID_7F070018 = 2131230744;
	public static final int ID_7F070019 = 2131230745;
	public static final int ID_7F07001A = 2131230746;
	public static final int ID_7F07001B = 2131230747;
	public static final int ID_7F07001C = 2131230748;
	public static final int ID_7F07001D = 2131230749;
	/**
	 * The suffix is zero, so this value is the base 2131230720 itself, the lowest in the class.
	 */
	public static final int ID_7F070000 = 2131230720;
	public static final int ID_7F07001E = 2131230750;
	public static final int ID_7F07001F = 2131230751;
	public static final int ID_7F070020 = 2131230752;
	public static final int ID_7F070021 = 2131230753;
	public static final int ID_7F070022 = 2131230754;
	public static final int ID_7F070005 = 2131230725;
	public static final int ID_7F070023 = 2131230755;
	public static final int ID_7F070024 = 2131230756;
	/**
	 * 0x25 = 37 gives 2131230757. It is declared last but sits just below ID_7F070026 in value.
	 */
	public static final int ID_7F070025 = 2131230757;
}
