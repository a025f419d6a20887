package com.galnetra.tolink_ww;

/**
 * The fields are independent literals with no initialization order between them. A new field needs
 * a name and a value that agree; the next unused low half-word is 0x00b7, which gives 2131165367.
 */
public final class Dimens
{
    /**
     * Worked value: 0x7f070000 is 127 × 16777216 + 7 × 65536 = 2131165184. Adding 0x0e (14) gives
     * 2131165198. This run rises by one per line up to 0x12, which is 2131165202.
     */
    public static final int dimen0x7f07000e = 2131165198;
    public static final int dimen0x7f07000f = 2131165199;
    public static final int dimen0x7f070010 = 2131165200;
    public static final int dimen0x7f070011 = 2131165201;
    public static final int dimen0x7f070012 = 2131165202;
    /**
     * This entry is out of sequence. 0xab is 171, so its value is 2131165184 + 171 = 2131165355,
     * far above its neighbours.
     */
    public static final int dimen0x7f0700ab = 2131165355;
    /**
     * 0x6a through 0x6e are 106 to 110 above the base, giving 2131165290 to 2131165294.
     */
    public static final int dimen0x7f07006a = 2131165290;
    public static final int dimen0x7f07006b = 2131165291;
    public static final int dimen0x7f07006c = 2131165292;
    public static final int dimen0x7f07006d = 2131165293;
    public static final int dimen0x7f07006e = 2131165294;
    /**
     * This run continues from the 0x12 entry above with 0x13 to 0x1c. The two high entries 0xac
     * and 0xad follow, and then 0x1d to 0x1f.
     */
    public static final int dimen0x7f070013 = 2131165203;
    public static final int dimen0x7f070014 = 2131165204;
    public static final int dimen0x7f070015 = 2131165205;
    public static final int dimen0x7f070016 = 2131165206;
    public static final int dimen0x7f070017 = 2131165207;
    public static final int dimen0x7f070018 = 2131165208;
    public static final int dimen0x7f070019 = 2131165209;
    public static final int dimen0x7f07001a = 2131165210;
    public static final int dimen0x7f07001b = 2131165211;
    public static final int dimen0x7f07001c = 2131165212;
    public static final int dimen0x7f0700ac = 2131165356;
    public static final int dimen0x7f0700ad = 2131165357;
    public static final int dimen0x7f07001d = 2131165213;
    public static final int dimen0x7f07001e = 2131165214;
    public static final int dimen0x7f07001f = 2131165215;
    /**
     * The low half-word is zero, so this value is the base, 2131165184, itself.
     */
    public static final int dimen0x7f070000 = 2131165184;
    public static final int dimen0x7f070039 = 2131165241;
    public static final int dimen0x7f07003a = 2131165242;
    public static final int dimen0x7f07003b = 2131165243;
    public static final int dimen0x7f07003c = 2131165244;
    public static final int dimen0x7f07003d = 2131165245;
    public static final int dimen0x7f07003e = 2131165246;
    public static final int dimen0x7f07003f = 2131165247;
    public static final int dimen0x7f070040 = 2131165248;
    public static final int dimen0x7f070041 = 2131165249;
    public static final int dimen0x7f070042 = 2131165250;
    public static final int dimen0x7f070043 = 2131165251;
    public static final int dimen0x7f070044 = 2131165252;
    public static final int dimen0x7f070045 = 2131165253;
    /**
     * 0x6f follows directly after the 0x6e entry declared earlier. This run ends at 0x7b (123),
     * which gives 2131165307.
     */
    public static final int dimen0x7f07006f = 2131165295;
    public static final int dimen0x7f070070 = 2131165296;
    public static final int dimen0x7f070071 = 2131165297;
    public static final int dimen0x7f070072 = 2131165298;
    public static final int dimen0x7f070073 = 2131165299;
    public static final int dimen0x7f070074 = 2131165300;
    public static final int dimen0x7f070075 = 2131165301;
    public static final int dimen0x7f070076 = 2131165302;
    public static final int dimen0x7f070077 = 2131165303;
    public static final int dimen0x7f070078 = 2131165304;
    public static final int dimen0x7f070079 = 2131165305;
    public static final int dimen0x7f07007a = 2131165306;
    public static final int dimen0x7f07007b = 2131165307;
    /**
     * 0x20 through 0x34 follow 0x1f. The run ends at 0x34 (52), which gives 2131165236, and then
     * 0xae breaks in at 2131165358.
     */
    public static final int dimen0x7f070020 = 2131165216;
    public static final int dimen0x7f070021 = 2131165217;
    public static final int dimen0x7f070022 = 2131165218;
    public static final int dimen0x7f070023 = 2131165219;
    public static final int dimen0x7f070024 = 2131165220;
    public static final int dimen0x7f070025 = 2131165221;
    public static final int dimen0x7f070026 = 2131165222;
    public static final int dimen0x7f070027 = 2131165223;
    public static final int dimen0x7f070028 = 2131165224;
    public static final int dimen0x7f070029 = 2131165225;
    public static final int dimen0x7f07002a = 2131165226;
    public static final int dimen0x7f07002b = 2131165227;
    public static final int dimen0x7f07002c = 2131165228;
    public static final int dimen0x7f07002d = 2131165229;
    public static final int dimen0x7f07002e = 2131165230;
    public static final int dimen0x7f07002f = 2131165231;
    public static final int dimen0x7f070030 = 2131165232;
    public static final int dimen0x7f070031 = 2131165233;
    public static final int dimen0x7f070032 = 2131165234;
    public static final int dimen0x7f070033 = 2131165235;
    public static final int dimen0x7f070034 = 2131165236;
    public static final int dimen0x7f0700ae = 2131165358;
    public static final int dimen0x7f070035 = 2131165237;
    public static final int dimen0x7f070036 = 2131165238;
    public static final int dimen0x7f070037 = 2131165239;
    public static final int dimen0x7f070038 = 2131165240;
    /**
     * 0x01 sits alone here. The run after it starts at 0x48 (72), which is 2131165256, and climbs
     * to 0x59 (89), which is 2131165273.
     */
    public static final int dimen0x7f070001 = 2131165185;
    public static final int dimen0x7f070048 = 2131165256;
    public static final int dimen0x7f070049 = 2131165257;
    public static final int dimen0x7f07004a = 2131165258;
    public static final int dimen0x7f07004b = 2131165259;
    public static final int dimen0x7f07004c = 2131165260;
    public static final int dimen0x7f07004d = 2131165261;
    public static final int dimen0x7f07004e = 2131165262;
    public static final int dimen0x7f07004f = 2131165263;
    public static final int dimen0x7f070050 = 2131165264;
    public static final int dimen0x7f070051 = 2131165265;
    public static final int dimen0x7f070052 = 2131165266;
    public static final int dimen0x7f070053 = 2131165267;
    public static final int dimen0x7f070054 = 2131165268;
    public static final int dimen0x7f070055 = 2131165269;
    public static final int dimen0x7f070056 = 2131165270;
    public static final int dimen0x7f070057 = 2131165271;
    public static final int dimen0x7f070058 = 2131165272;
    public static final int dimen0x7f070059 = 2131165273;
    public static final int dimen0x7f0700af = 2131165359;
    public static final int dimen0x7f0700b0 = 2131165360;
    public static final int dimen0x7f0700b1 = 2131165361;
    /**
     * 0x94 through 0x98 sit between higher blocks. They are 148 to 152 above the base, giving
     * 2131165332 to 2131165336.
     */
    public static final int dimen0x7f070094 = 2131165332;
    public static final int dimen0x7f070095 = 2131165333;
    public static final int dimen0x7f070096 = 2131165334;
    public static final int dimen0x7f070097 = 2131165335;
    public static final int dimen0x7f070098 = 2131165336;
    /**
     * This is the longest unbroken run: 0x7c through 0x93, 24 entries from 2131165308 to
     * 2131165331. It connects the 0x7b entry above to the 0x94 block.
     */
    public static final int dimen0x7f07007c = 2131165308;
    public static final int dimen0x7f07007d = 2131165309;
    public static final int dimen0x7f07007e = 2131165310;
    public static final int dimen0x7f07007f = 2131165311;
    public static final int dimen0x7f070080 = 2131165312;
    public static final int dimen0x7f070081 = 2131165313;
    public static final int dimen0x7f070082 = 2131165314;
    public static final int dimen0x7f070083 = 2131165315;
    public static final int dimen0x7f070084 = 2131165316;
    public static final int dimen0x7f070085 = 2131165317;
    public static final int dimen0x7f070086 = 2131165318;
    public static final int dimen0x7f070087 = 2131165319;
    public static final int dimen0x7f070088 = 2131165320;
    public static final int dimen0x7f070089 = 2131165321;
    public static final int dimen0x7f07008a = 2131165322;
    public static final int dimen0x7f07008b = 2131165323;
    public static final int dimen0x7f07008c = 2131165324;
    public static final int dimen0x7f07008d = 2131165325;
    public static final int dimen0x7f07008e = 2131165326;
    public static final int dimen0x7f07008f = 2131165327;
    public static final int dimen0x7f070090 = 2131165328;
    public static final int dimen0x7f070091 = 2131165329;
    public static final int dimen0x7f070092 = 2131165330;
    public static final int dimen0x7f070093 = 2131165331;
    /**
     * 0x46 and 0x47 fill the gap left between the 0x45 and 0x48 entries.
     */
    public static final int dimen0x7f070046 = 2131165254;
    public static final int dimen0x7f070047 = 2131165255;
    public static final int dimen0x7f070002 = 2131165186;
    public static final int dimen0x7f070069 = 2131165289;
    /**
     * 0x5a to 0x65 continue after 0x59. The run ends at 0x65 (101), which gives 2131165285.
     */
    public static final int dimen0x7f07005a = 2131165274;
    public static final int dimen0x7f07005b = 2131165275;
    public static final int dimen0x7f07005c = 2131165276;
    public static final int dimen0x7f07005d = 2131165277;
    public static final int dimen0x7f07005e = 2131165278;
    public static final int dimen0x7f07005f = 2131165279;
    public static final int dimen0x7f070060 = 2131165280;
    public static final int dimen0x7f070061 = 2131165281;
    public static final int dimen0x7f070062 = 2131165282;
    public static final int dimen0x7f070063 = 2131165283;
    public static final int dimen0x7f070064 = 2131165284;
    public static final int dimen0x7f070065 = 2131165285;
    public static final int dimen0x7f070099 = 2131165337;
    public static final int dimen0x7f070066 = 2131165286;
    public static final int dimen0x7f070067 = 2131165287;
    public static final int dimen0x7f07009a = 2131165338;
    public static final int dimen0x7f07009b = 2131165339;
    public static final int dimen0x7f070068 = 2131165288;
    /**
     * 0xb6 (182) is the largest low half-word in the class, so 2131165366 is the maximum value.
     * The sign bit stays clear because the top byte is 0x7f.
     */
    public static final int dimen0x7f0700b2 = 2131165362;
    public static final int dimen0x7f0700b3 = 2131165363;
    public static final int dimen0x7f0700b4 = 2131165364;
    public static final int dimen0x7f0700b5 = 2131165365;
    public static final int dimen0x7f0700b6 = 2131165366;
    public static final int dimen0x7f07009c = 2131165340;
    public static final int dimen0x7f07009d = 2131165341;
    public static final int dimen0x7f07009e = 2131165342;
    public static final int dimen0x7f070003 = 2131165187;
    public static final int dimen0x7f070004 = 2131165188;
    public static final int dimen0x7f070005 = 2131165189;
    public static final int dimen0x7f070006 = 2131165190;
    public static final int dimen0x7f070007 = 2131165191;
    public static final int dimen0x7f070008 = 2131165192;
    public static final int dimen0x7f070009 = 2131165193;
    /**
     * 0x9f through 0xaa are 159 to 170 above the base, giving 2131165343 to 2131165354. The run
     * meets the 0xab entry declared near the top of the class.
     */
    public static final int dimen0x7f07009f = 2131165343;
    public static final int dimen0x7f0700a0 = 2131165344;
    public static final int dimen0x7f0700a1 = 2131165345;
    public static final int dimen0x7f0700a2 = 2131165346;
    public static final int dimen0x7f0700a3 = 2131165347;
    public static final int dimen0x7f0700a4 = 2131165348;
    public static final int dimen0x7f0700a5 = 2131165349;
    public static final int dimen0x7f0700a6 = 2131165350;
    public static final int dimen0x7f0700a7 = 2131165351;
    public static final int dimen0x7f0700a8 = 2131165352;
    public static final int dimen0x7f0700a9 = 2131165353;
    public static final int dimen0x7f0700aa = 2131165354;
    public static final int dimen0x7f07000a = 2131165194;
    public static final int dimen0x7f07000b = 2131165195;
    public static final int dimen0x7f07000c = 2131165196;
    /**
     * 0x0a to 0x0d end the class and fill the last gap, between the 0x09 and 0x0e entries. With
     * this, no low half-word from zero to 0xb6 is left unused.
     */
    public static final int dimen0x7f07000d = 2131165197;
}
