package com.galnetra.tolink_ww;

/**
 * No field depends on another, so fields can be moved freely. The next low half-word not yet used
 * is 0x011b (283), which gives 2131558683.
 */
public final class Ids
{
    /**
     * Worked value: 0x7f0d0000 is 127 × 16777216 + 13 × 65536 = 2131558400. Adding 0xd1 (209)
     * gives 2131558609. The next field, 0xcf (207), is two lower, so neighbouring declarations
     * need not hold close values.
     */
    public static final int id0x7f0d00d1 = 2131558609;
    public static final int id0x7f0d00cf = 2131558607;
    public static final int id0x7f0d0052 = 2131558482;
    public static final int id0x7f0d0078 = 2131558520;
    public static final int id0x7f0d00b8 = 2131558584;
    public static final int id0x7f0d00ba = 2131558586;
    /**
     * 0x38 (56) gives 2131558456. It sits among entries in the 0xb0 to 0xc0 range, which shows how
     * freely small and large values are mixed.
     */
    public static final int id0x7f0d0038 = 2131558456;
    public static final int id0x7f0d005e = 2131558494;
    public static final int id0x7f0d0053 = 2131558483;
    public static final int id0x7f0d0072 = 2131558514;
    public static final int id0x7f0d00f4 = 2131558644;
    public static final int id0x7f0d00e3 = 2131558627;
    public static final int id0x7f0d00da = 2131558618;
    public static final int id0x7f0d00d6 = 2131558614;
    public static final int id0x7f0d00e5 = 2131558629;
    public static final int id0x7f0d00d9 = 2131558617;
    public static final int id0x7f0d0073 = 2131558515;
    public static final int id0x7f0d0087 = 2131558535;
    public static final int id0x7f0d00c0 = 2131558592;
    public static final int id0x7f0d00c1 = 2131558593;
    public static final int id0x7f0d00c3 = 2131558595;
    public static final int id0x7f0d00c4 = 2131558596;
    public static final int id0x7f0d00c2 = 2131558594;
    /**
     * 0x104 (260) gives 2131558660. Because the low half-word now exceeds 0xff, the third byte of
     * the value becomes 0x01. The name still reads as one hexadecimal number that matches the
     * decimal literal.
     */
    public static final int id0x7f0d0104 = 2131558660;
    public static final int id0x7f0d005b = 2131558491;
    public static final int id0x7f0d005f = 2131558495;
    public static final int id0x7f0d0107 = 2131558663;
    public static final int id0x7f0d00ec = 2131558636;
    public static final int id0x7f0d00e9 = 2131558633;
    public static final int id0x7f0d00ee = 2131558638;
    public static final int id0x7f0d00f3 = 2131558643;
    public static final int id0x7f0d00f2 = 2131558642;
    public static final int id0x7f0d00f0 = 2131558640;
    public static final int id0x7f0d00ea = 2131558634;
    public static final int id0x7f0d0035 = 2131558453;
    public static final int id0x7f0d00c8 = 2131558600;
    public static final int id0x7f0d00c9 = 2131558601;
    public static final int id0x7f0d008d = 2131558541;
    public static final int id0x7f0d00b9 = 2131558585;
    public static final int id0x7f0d0011 = 2131558417;
    public static final int id0x7f0d0093 = 2131558547;
    public static final int id0x7f0d0092 = 2131558546;
    public static final int id0x7f0d0029 = 2131558441;
    public static final int id0x7f0d009c = 2131558556;
    public static final int id0x7f0d0083 = 2131558531;
    public static final int id0x7f0d00fe = 2131558654;
    public static final int id0x7f0d0049 = 2131558473;
    public static final int id0x7f0d004a = 2131558474;
    public static final int id0x7f0d001a = 2131558426;
    public static final int id0x7f0d0105 = 2131558661;
    public static final int id0x7f0d0079 = 2131558521;
    public static final int id0x7f0d0062 = 2131558498;
    public static final int id0x7f0d0063 = 2131558499;
    public static final int id0x7f0d0060 = 2131558496;
    public static final int id0x7f0d0061 = 2131558497;
    public static final int id0x7f0d0108 = 2131558664;
    public static final int id0x7f0d00ed = 2131558637;
    public static final int id0x7f0d00b2 = 2131558578;
    public static final int id0x7f0d00af = 2131558575;
    /**
     * This is one of the few long ascending runs: 0x04 through 0x10, thirteen entries from
     * 2131558404 to 2131558416, one per line.
     */
    public static final int id0x7f0d0004 = 2131558404;
    public static final int id0x7f0d0005 = 2131558405;
    public static final int id0x7f0d0006 = 2131558406;
    public static final int id0x7f0d0007 = 2131558407;
    public static final int id0x7f0d0008 = 2131558408;
    public static final int id0x7f0d0009 = 2131558409;
    public static final int id0x7f0d000a = 2131558410;
    public static final int id0x7f0d000b = 2131558411;
    public static final int id0x7f0d000c = 2131558412;
    public static final int id0x7f0d000d = 2131558413;
    public static final int id0x7f0d000e = 2131558414;
    public static final int id0x7f0d000f = 2131558415;
    public static final int id0x7f0d0010 = 2131558416;
    public static final int id0x7f0d0075 = 2131558517;
    public static final int id0x7f0d0095 = 2131558549;
    public static final int id0x7f0d010e = 2131558670;
    public static final int id0x7f0d0068 = 2131558504;
    public static final int id0x7f0d0041 = 2131558465;
    public static final int id0x7f0d00ef = 2131558639;
    public static final int id0x7f0d00f1 = 2131558641;
    public static final int id0x7f0d009e = 2131558558;
    public static final int id0x7f0d0042 = 2131558466;
    public static final int id0x7f0d0082 = 2131558530;
    public static final int id0x7f0d004b = 2131558475;
    public static final int id0x7f0d0110 = 2131558672;
    public static final int id0x7f0d0074 = 2131558516;
    public static final int id0x7f0d0037 = 2131558455;
    /**
     * 0x2c through 0x30 run consecutively from 2131558444 to 2131558448.
     */
    public static final int id0x7f0d002c = 2131558444;
    public static final int id0x7f0d002d = 2131558445;
    public static final int id0x7f0d002e = 2131558446;
    public static final int id0x7f0d002f = 2131558447;
    public static final int id0x7f0d0030 = 2131558448;
    /**
     * 0x11a (282) is the largest low half-word, so 2131558682 is the largest value in the class.
     * It is still below Integer.MAX_VALUE, which is 2147483647.
     */
    public static final int id0x7f0d011a = 2131558682;
    public static final int id0x7f0d007b = 2131558523;
    public static final int id0x7f0d0031 = 2131558449;
    public static final int id0x7f0d00f6 = 2131558646;
    public static final int id0x7f0d00e6 = 2131558630;
    public static final int id0x7f0d0076 = 2131558518;
    public static final int id0x7f0d002a = 2131558442;
    public static final int id0x7f0d010c = 2131558668;
    public static final int id0x7f0d010f = 2131558671;
    public static final int id0x7f0d0017 = 2131558423;
    public static final int id0x7f0d0084 = 2131558532;
    public static final int id0x7f0d00c5 = 2131558597;
    public static final int id0x7f0d0064 = 2131558500;
    public static final int id0x7f0d00b7 = 2131558583;
    public static final int id0x7f0d004c = 2131558476;
    public static final int id0x7f0d00b5 = 2131558581;
    /**
     * The odd entries 0xdf, 0xdd and 0xdb, which are 2131558623, 2131558621 and 2131558619, are
     * declared here in descending order. Their even partners 0xdc, 0xde and 0xe0 appear much
     * later.
     */
    public static final int id0x7f0d00df = 2131558623;
    public static final int id0x7f0d00dd = 2131558621;
    public static final int id0x7f0d00db = 2131558619;
    public static final int id0x7f0d00a0 = 2131558560;
    public static final int id0x7f0d0036 = 2131558454;
    public static final int id0x7f0d0039 = 2131558457;
    public static final int id0x7f0d0111 = 2131558673;
    public static final int id0x7f0d00be = 2131558590;
    public static final int id0x7f0d0081 = 2131558529;
    public static final int id0x7f0d0094 = 2131558548;
    public static final int id0x7f0d00f5 = 2131558645;
    /**
     * 0x69 through 0x6c are 105 to 108 above the base, giving 2131558505 to 2131558508.
     */
    public static final int id0x7f0d0069 = 2131558505;
    public static final int id0x7f0d006a = 2131558506;
    public static final int id0x7f0d006b = 2131558507;
    public static final int id0x7f0d006c = 2131558508;
    public static final int id0x7f0d0055 = 2131558485;
    public static final int id0x7f0d0056 = 2131558486;
    public static final int id0x7f0d0012 = 2131558418;
    public static final int id0x7f0d001b = 2131558427;
    public static final int id0x7f0d0045 = 2131558469;
    public static final int id0x7f0d003d = 2131558461;
    public static final int id0x7f0d0085 = 2131558533;
    public static final int id0x7f0d004f = 2131558479;
    public static final int id0x7f0d002b = 2131558443;
    public static final int id0x7f0d00ca = 2131558602;
    /**
     * The zero low half-word makes this value the base, 2131558400, from which every value in the
     * class is an offset.
     */
    public static final int id0x7f0d0000 = 2131558400;
    public static final int id0x7f0d0113 = 2131558675;
    public static final int id0x7f0d0115 = 2131558677;
    public static final int id0x7f0d0046 = 2131558470;
    /**
     * 0x100 (256) gives 2131558656. It is the lowest entry whose low half-word needs more than one
     * byte, and the 0xff entry that ends the class is exactly one below it.
     */
    public static final int id0x7f0d0100 = 2131558656;
    public static final int id0x7f0d00ae = 2131558574;
    public static final int id0x7f0d00b4 = 2131558580;
    public static final int id0x7f0d0057 = 2131558487;
    public static final int id0x7f0d00b0 = 2131558576;
    public static final int id0x7f0d00e8 = 2131558632;
    public static final int id0x7f0d00eb = 2131558635;
    public static final int id0x7f0d0013 = 2131558419;
    public static final int id0x7f0d0014 = 2131558420;
    public static final int id0x7f0d0097 = 2131558551;
    public static final int id0x7f0d0047 = 2131558471;
    public static final int id0x7f0d0077 = 2131558519;
    public static final int id0x7f0d00fb = 2131558651;
    public static final int id0x7f0d0058 = 2131558488;
    public static final int id0x7f0d003e = 2131558462;
    public static final int id0x7f0d0023 = 2131558435;
    public static final int id0x7f0d00ad = 2131558573;
    public static final int id0x7f0d0091 = 2131558545;
    public static final int id0x7f0d008e = 2131558542;
    public static final int id0x7f0d008f = 2131558543;
    public static final int id0x7f0d00a2 = 2131558562;
    public static final int id0x7f0d00a1 = 2131558561;
    public static final int id0x7f0d00a3 = 2131558563;
    public static final int id0x7f0d005d = 2131558493;
    public static final int id0x7f0d010a = 2131558666;
    public static final int id0x7f0d00fd = 2131558653;
    public static final int id0x7f0d00f9 = 2131558649;
    public static final int id0x7f0d0102 = 2131558658;
    public static final int id0x7f0d0103 = 2131558659;
    public static final int id0x7f0d00f8 = 2131558648;
    public static final int id0x7f0d003a = 2131558458;
    public static final int id0x7f0d006d = 2131558509;
    public static final int id0x7f0d00f7 = 2131558647;
    public static final int id0x7f0d0022 = 2131558434;
    public static final int id0x7f0d0043 = 2131558467;
    public static final int id0x7f0d007a = 2131558522;
    public static final int id0x7f0d001c = 2131558428;
    public static final int id0x7f0d0018 = 2131558424;
    public static final int id0x7f0d004d = 2131558477;
    public static final int id0x7f0d004e = 2131558478;
    public static final int id0x7f0d006f = 2131558511;
    public static final int id0x7f0d0070 = 2131558512;
    public static final int id0x7f0d0089 = 2131558537;
    /**
     * 0x114, 0x116, 0x118, 0x119, 0x117 and 0x112 are declared out of order. For example, 0x118 is
     * 280 above the base, which gives 2131558680.
     */
    public static final int id0x7f0d0114 = 2131558676;
    public static final int id0x7f0d0116 = 2131558678;
    public static final int id0x7f0d0118 = 2131558680;
    public static final int id0x7f0d0119 = 2131558681;
    public static final int id0x7f0d0117 = 2131558679;
    public static final int id0x7f0d0112 = 2131558674;
    public static final int id0x7f0d009d = 2131558557;
    public static final int id0x7f0d00bd = 2131558589;
    public static final int id0x7f0d0109 = 2131558665;
    public static final int id0x7f0d00bb = 2131558587;
    public static final int id0x7f0d0106 = 2131558662;
    public static final int id0x7f0d0059 = 2131558489;
    public static final int id0x7f0d0098 = 2131558552;
    public static final int id0x7f0d00a9 = 2131558569;
    public static final int id0x7f0d0101 = 2131558657;
    public static final int id0x7f0d00cc = 2131558604;
    public static final int id0x7f0d0019 = 2131558425;
    public static final int id0x7f0d00cd = 2131558605;
    public static final int id0x7f0d003f = 2131558463;
    public static final int id0x7f0d005a = 2131558490;
    /**
     * Entries from 0xd2 to 0xe4 are interleaved here with 0x32 and 0x33. For example, 0xd2 (210)
     * is 2131558610, while 0x32 (50) is 2131558450.
     */
    public static final int id0x7f0d00d2 = 2131558610;
    public static final int id0x7f0d0032 = 2131558450;
    public static final int id0x7f0d0033 = 2131558451;
    public static final int id0x7f0d00d4 = 2131558612;
    public static final int id0x7f0d00d8 = 2131558616;
    public static final int id0x7f0d00e1 = 2131558625;
    public static final int id0x7f0d00d3 = 2131558611;
    public static final int id0x7f0d00d5 = 2131558613;
    public static final int id0x7f0d00e2 = 2131558626;
    public static final int id0x7f0d00e4 = 2131558628;
    public static final int id0x7f0d00d7 = 2131558615;
    public static final int id0x7f0d0090 = 2131558544;
    public static final int id0x7f0d00c7 = 2131558599;
    /**
     * 0xa4 through 0xab appear in the order a8, a4, aa, a5, a6, a7, ab. Their values, 2131558564
     * to 2131558571, still each differ from the base by their name's low half-word.
     */
    public static final int id0x7f0d00a8 = 2131558568;
    public static final int id0x7f0d00a4 = 2131558564;
    public static final int id0x7f0d00aa = 2131558570;
    public static final int id0x7f0d00a5 = 2131558565;
    public static final int id0x7f0d00a6 = 2131558566;
    public static final int id0x7f0d00a7 = 2131558567;
    public static final int id0x7f0d00ab = 2131558571;
    public static final int id0x7f0d00b3 = 2131558579;
    public static final int id0x7f0d00bf = 2131558591;
    public static final int id0x7f0d00bc = 2131558588;
    public static final int id0x7f0d00ac = 2131558572;
    public static final int id0x7f0d005c = 2131558492;
    public static final int id0x7f0d00fc = 2131558652;
    public static final int id0x7f0d0096 = 2131558550;
    public static final int id0x7f0d001d = 2131558429;
    public static final int id0x7f0d001e = 2131558430;
    public static final int id0x7f0d001f = 2131558431;
    public static final int id0x7f0d0028 = 2131558440;
    public static final int id0x7f0d007c = 2131558524;
    public static final int id0x7f0d0088 = 2131558536;
    public static final int id0x7f0d00b6 = 2131558582;
    public static final int id0x7f0d0015 = 2131558421;
    public static final int id0x7f0d0024 = 2131558436;
    public static final int id0x7f0d0025 = 2131558437;
    public static final int id0x7f0d0026 = 2131558438;
    public static final int id0x7f0d0050 = 2131558480;
    public static final int id0x7f0d0099 = 2131558553;
    /**
     * 0xdc, 0xde and 0xe0 step by two, giving 2131558620, 2131558622 and 2131558624. They fill the
     * even slots between the odd entries declared earlier.
     */
    public static final int id0x7f0d00dc = 2131558620;
    public static final int id0x7f0d00de = 2131558622;
    public static final int id0x7f0d00e0 = 2131558624;
    public static final int id0x7f0d00d0 = 2131558608;
    public static final int id0x7f0d00ce = 2131558606;
    public static final int id0x7f0d0034 = 2131558452;
    public static final int id0x7f0d010d = 2131558669;
    public static final int id0x7f0d0086 = 2131558534;
    public static final int id0x7f0d00fa = 2131558650;
    public static final int id0x7f0d008b = 2131558539;
    public static final int id0x7f0d00cb = 2131558603;
    public static final int id0x7f0d00c6 = 2131558598;
    public static final int id0x7f0d0054 = 2131558484;
    public static final int id0x7f0d008a = 2131558538;
    public static final int id0x7f0d0071 = 2131558513;
    public static final int id0x7f0d0016 = 2131558422;
    public static final int id0x7f0d0048 = 2131558472;
    public static final int id0x7f0d0020 = 2131558432;
    public static final int id0x7f0d00e7 = 2131558631;
    public static final int id0x7f0d0051 = 2131558481;
    public static final int id0x7f0d00b1 = 2131558577;
    public static final int id0x7f0d0044 = 2131558468;
    public static final int id0x7f0d0027 = 2131558439;
    /**
     * The lowest entries after zero are scattered. 0x01 is 2131558401, while 0x02 and 0x03 appear
     * a few fields later as 2131558402 and 2131558403.
     */
    public static final int id0x7f0d0001 = 2131558401;
    public static final int id0x7f0d007e = 2131558526;
    public static final int id0x7f0d007d = 2131558525;
    public static final int id0x7f0d009f = 2131558559;
    public static final int id0x7f0d010b = 2131558667;
    public static final int id0x7f0d0002 = 2131558402;
    public static final int id0x7f0d0003 = 2131558403;
    public static final int id0x7f0d009b = 2131558555;
    public static final int id0x7f0d009a = 2131558554;
    public static final int id0x7f0d007f = 2131558527;
    public static final int id0x7f0d0080 = 2131558528;
    public static final int id0x7f0d0021 = 2131558433;
    public static final int id0x7f0d003b = 2131558459;
    public static final int id0x7f0d003c = 2131558460;
    public static final int id0x7f0d008c = 2131558540;
    public static final int id0x7f0d0040 = 2131558464;
    public static final int id0x7f0d006e = 2131558510;
    /**
     * 0x65 through 0x67 are 101 to 103 above the base, giving 2131558501 to 2131558503.
     */
    public static final int id0x7f0d0065 = 2131558501;
    public static final int id0x7f0d0066 = 2131558502;
    public static final int id0x7f0d0067 = 2131558503;
    /**
     * The last declared field, 0xff (255), gives 2131558655. This is the highest value whose low
     * half-word fits in one byte.
     */
    public static final int id0x7f0d00ff = 2131558655;
}
