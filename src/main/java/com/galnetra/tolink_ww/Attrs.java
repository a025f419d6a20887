/*
 * Holds 87 named int constants. Each decimal value equals the hexadecimal number spelled in the
 * field's name, so attr0x7f04001a holds 0x7f04001a, which is 2130968602. Every value shares the
 * upper half-word 0x7f04. The low half-words together cover each number from 0x0000 through 0x0056
 * exactly once, although the fields are declared in several runs rather than in numeric order.
 * Each field is static final with a constant initializer, so javac copies its literal into any
 * class that reads it, and a changed value only reaches those readers after they are recompiled.
 */
package com.galnetra.tolink_ww;

/**
 * No field refers to another, so fields can be reordered without changing any value. The next low
 * half-word not yet used is 0x0057, which gives 2130968663.
 */
public final class Attrs
{
    /**
     * Worked value: 0x7f040000 is 127 × 16777216 + 4 × 65536 = 2130968576, and adding 0x1a (26)
     * gives 2130968602. This run climbs by one per line through 0x33, ending at 2130968627.
     */
    public static final int attr0x7f04001a = 2130968602;
    public static final int attr0x7f04001b = 2130968603;
    public static final int attr0x7f04001c = 2130968604;
    public static final int attr0x7f04001d = 2130968605;
    public static final int attr0x7f04001e = 2130968606;
    public static final int attr0x7f04001f = 2130968607;
    public static final int attr0x7f040020 = 2130968608;
    public static final int attr0x7f040021 = 2130968609;
    public static final int attr0x7f040022 = 2130968610;
    public static final int attr0x7f040023 = 2130968611;
    public static final int attr0x7f040024 = 2130968612;
    public static final int attr0x7f040025 = 2130968613;
    public static final int attr0x7f040026 = 2130968614;
    public static final int attr0x7f040027 = 2130968615;
    public static final int attr0x7f040028 = 2130968616;
    public static final int attr0x7f040029 = 2130968617;
    public static final int attr0x7f04002a = 2130968618;
    public static final int attr0x7f04002b = 2130968619;
    public static final int attr0x7f04002c = 2130968620;
    public static final int attr0x7f04002d = 2130968621;
    public static final int attr0x7f04002e = 2130968622;
    public static final int attr0x7f04002f = 2130968623;
    public static final int attr0x7f040030 = 2130968624;
    public static final int attr0x7f040031 = 2130968625;
    public static final int attr0x7f040032 = 2130968626;
    public static final int attr0x7f040033 = 2130968627;
    /**
     * The zero low half-word makes this value the shared base, 2130968576, from which every other
     * value in the class is an offset.
     */
    public static final int attr0x7f040000 = 2130968576;
    /**
     * Entries 0x4e through 0x56 are the highest in the class, 2130968654 to 2130968662. For
     * example, 0x56 is 86, so the last one is the base plus 86.
     */
    public static final int attr0x7f04004e = 2130968654;
    public static final int attr0x7f04004f = 2130968655;
    public static final int attr0x7f040050 = 2130968656;
    public static final int attr0x7f040051 = 2130968657;
    public static final int attr0x7f040052 = 2130968658;
    public static final int attr0x7f040053 = 2130968659;
    public static final int attr0x7f040054 = 2130968660;
    public static final int attr0x7f040055 = 2130968661;
    public static final int attr0x7f040056 = 2130968662;
    /**
     * This run fills the gap between the two runs above: 0x34 through 0x4d, which is 2130968628 to
     * 2130968653.
     */
    public static final int attr0x7f040034 = 2130968628;
    public static final int attr0x7f040035 = 2130968629;
    public static final int attr0x7f040036 = 2130968630;
    public static final int attr0x7f040037 = 2130968631;
    public static final int attr0x7f040038 = 2130968632;
    public static final int attr0x7f040039 = 2130968633;
    public static final int attr0x7f04003a = 2130968634;
    public static final int attr0x7f04003b = 2130968635;
    public static final int attr0x7f04003c = 2130968636;
    public static final int attr0x7f04003d = 2130968637;
    public static final int attr0x7f04003e = 2130968638;
    public static final int attr0x7f04003f = 2130968639;
    public static final int attr0x7f040040 = 2130968640;
    public static final int attr0x7f040041 = 2130968641;
    public static final int attr0x7f040042 = 2130968642;
    public static final int attr0x7f040043 = 2130968643;
    public static final int attr0x7f040044 = 2130968644;
    public static final int attr0x7f040045 = 2130968645;
    public static final int attr0x7f040046 = 2130968646;
    public static final int attr0x7f040047 = 2130968647;
    public static final int attr0x7f040048 = 2130968648;
    public static final int attr0x7f040049 = 2130968649;
    public static final int attr0x7f04004a = 2130968650;
    public static final int attr0x7f04004b = 2130968651;
    public static final int attr0x7f04004c = 2130968652;
    public static final int attr0x7f04004d = 2130968653;
    /**
     * The final run, 0x01 through 0x19 (2130968577 to 2130968601), fills the space between the
     * zero entry and the 0x1a run.
     */
    public static final int attr0x7f040001 = 2130968577;
    public static final int attr0x7f040002 = 2130968578;
    public static final int attr0x7f040003 = 2130968579;
    public static final int attr0x7f040004 = 2130968580;
    public static final int attr0x7f040005 = 2130968581;
    public static final int attr0x7f040006 = 2130968582;
    public static final int attr0x7f040007 = 2130968583;
    public static final int attr0x7f040008 = 2130968584;
    public static final int attr0x7f040009 = 2130968585;
    public static final int attr0x7f04000a = 2130968586;
    public static final int attr0x7f04000b = 2130968587;
    public static final int attr0x7f04000c = 2130968588;
    public static final int attr0x7f04000d = 2130968589;
    public static final int attr0x7f04000e = 2130968590;
    public static final int attr0x7f04000f = 2130968591;
    public static final int attr0x7f040010 = 2130968592;
    public static final int attr0x7f040011 = 2130968593;
    public static final int attr0x7f040012 = 2130968594;
    public static final int attr0x7f040013 = 2130968595;
    public static final int attr0x7f040014 = 2130968596;
    public static final int attr0x7f040015 = 2130968597;
    public static final int attr0x7f040016 = 2130968598;
    public static final int attr0x7f040017 = 2130968599;
    public static final int attr0x7f040018 = 2130968600;
    /**
     * The top byte 0x7f leaves the sign bit clear, so every value here is positive and below
     * Integer.MAX_VALUE, which is 2147483647.
     */
    public static final int attr0x7f040019 = 2130968601;
}
