/*
 * Holds a second set of int identifiers: attribute values in Attr, plain values in Id, and in
 * Styleable two large attribute arrays plus two small ones. Each array is paired with constants
 * giving each value's position. As in R2, an index constant only makes sense with the array named
 * by its prefix. The two large arrays share most values but not all, so the same identifier
 * usually sits at different positions in each. Values are written as literals everywhere they
 * appear, so a changed identifier must be edited in Attr, in each array holding it and, if
 * positions shift, in every later index constant of that array.
 */
package app.res.lib;

/**
 * Resource identifiers. Fields are named after the hexadecimal value of the
 * identifier they hold.
 */
public final class LibR {
    /**
     * Private constructors keep LibR and its nested holders from being instantiated; they only
     * carry static constants.
     */
    private LibR() {}

    /**
     * All values share the upper half 0x7f03 with R2.Attr, but no name appears in both classes;
     * attr7f030193 is 2130903040 plus 0x193 (403), giving 2130903443.
     */
    public static final class Attr {
        private Attr() {}
        /**
         * The same value sits at 11 in attrs7f0301c6 and at 32 in attrs7f0301c3, as
         * attrs7f0301c6_7f030193 and attrs7f0301c3_7f030193 record.
         */
        public static final int attr7f030193 = 2130903443;
        public static final int attr7f030043 = 2130903107;
        public static final int attr7f030044 = 2130903108;
        public static final int attr7f030076 = 2130903158;
        /**
         * Held by attrs7f0301c6 at 8 but absent from attrs7f0301c3, one reason positions differ
         * between the two arrays.
         */
        public static final int attr7f0300af = 2130903215;
        public static final int attr7f0300b1 = 2130903217;
        public static final int attr7f0300b0 = 2130903216;
        /**
         * Last value of the small array attrs7f0300fa, which also holds attr7f0300b1 at 0.
         */
        public static final int attr7f0300fa = 2130903290;
        public static final int attr7f030192 = 2130903442;
        public static final int attr7f030194 = 2130903444;
        public static final int attr7f030195 = 2130903445;
        public static final int attr7f030196 = 2130903446;
        public static final int attr7f030198 = 2130903448;
        public static final int attr7f030197 = 2130903447;
        public static final int attr7f030199 = 2130903449;
        public static final int attr7f03019a = 2130903450;
        public static final int attr7f03019c = 2130903452;
        public static final int attr7f03019b = 2130903451;
        public static final int attr7f03019d = 2130903453;
        public static final int attr7f0301a2 = 2130903458;
        public static final int attr7f03019f = 2130903455;
        public static final int attr7f03019e = 2130903454;
        public static final int attr7f0301a0 = 2130903456;
        public static final int attr7f0301a1 = 2130903457;
        public static final int attr7f0301a4 = 2130903460;
        public static final int attr7f0301a3 = 2130903459;
        public static final int attr7f0301a5 = 2130903461;
        public static final int attr7f0301a7 = 2130903463;
        public static final int attr7f0301a6 = 2130903462;
        public static final int attr7f0301a8 = 2130903464;
        public static final int attr7f0301a9 = 2130903465;
        public static final int attr7f0301b4 = 2130903476;
        public static final int attr7f0301ad = 2130903469;
        public static final int attr7f0301aa = 2130903466;
        public static final int attr7f0301ab = 2130903467;
        public static final int attr7f0301ac = 2130903468;
        public static final int attr7f0301ae = 2130903470;
        public static final int attr7f0301af = 2130903471;
        public static final int attr7f0301b1 = 2130903473;
        public static final int attr7f0301b0 = 2130903472;
        public static final int attr7f0301b2 = 2130903474;
        public static final int attr7f0301b3 = 2130903475;
        public static final int attr7f0301b8 = 2130903480;
        public static final int attr7f0301b6 = 2130903478;
        public static final int attr7f0301b5 = 2130903477;
        public static final int attr7f0301b7 = 2130903479;
        public static final int attr7f0301b9 = 2130903481;
        public static final int attr7f0301bc = 2130903484;
        public static final int attr7f0301bd = 2130903485;
        public static final int attr7f0301be = 2130903486;
        public static final int attr7f0301bf = 2130903487;
        public static final int attr7f0301c0 = 2130903488;
        public static final int attr7f0301c1 = 2130903489;
        public static final int attr7f0301c2 = 2130903490;
        public static final int attr7f0301c3 = 2130903491;
        /**
         * Names and ends attrs7f0301c6 at 59; attrs7f0301c3 stops at 2130903491 and does not hold
         * this value.
         */
        public static final int attr7f0301c6 = 2130903494;
        public static final int attr7f0301ba = 2130903482;
    }

    /**
     * Values use the upper half 0x7f08, the same as R2.Drawable2, and six of them equal fields
     * there: 7f080455, 7f080089, 7f0800d7, 7f080325, 7f080510 and 7f080571. Comparing by value
     * alone therefore does not tell which of the two classes a number came from.
     */
    public static final class Id {
        private Id() {}
        /**
         * 0x7f080455 is 2131230720 plus 1109, giving 2131231829, the same number as
         * R2.Drawable2.drawable7f080455.
         */
        public static final int id7f080455 = 2131231829;
        public static final int id7f080089 = 2131230857;
        public static final int id7f0800d7 = 2131230935;
        public static final int id7f080169 = 2131231081;
        public static final int id7f080214 = 2131231252;
        public static final int id7f080410 = 2131231760;
        public static final int id7f080325 = 2131231525;
        public static final int id7f080421 = 2131231777;
        public static final int id7f080425 = 2131231781;
        public static final int id7f080505 = 2131232005;
        public static final int id7f080506 = 2131232006;
        public static final int id7f080510 = 2131232016;
        /**
         * Largest value here: 0x78c is 1932, so 2131230720 plus 1932 gives 2131232652.
         */
        public static final int id7f08078c = 2131232652;
        public static final int id7f080571 = 2131232113;
    }

    /**
     * Attribute arrays, named after their last attribute, and the position of each
     * attribute within them, named after the array and that attribute.
     */
    public static final class Styleable {
        private Styleable() {}
        /**
         * Sixty entries in ascending order: five values below 2130903040 at 0 to 4, then
         * fifty-five from 2130903107 up to 2130903494 (0x7f0301c6) at 59. From 2130903442 at 10,
         * position k holds 2130903432 + k up to k = 50. Because 2130903483 is skipped, position k
         * holds 2130903433 + k from 51 to 58.
         */
        public static final int[] attrs7f0301c6 = { 16842948, 16843039, 16843040, 16843071, 16843072, 2130903107,
                2130903108, 2130903158, 2130903215, 2130903216, 2130903442, 2130903443, 2130903444, 2130903445,
                2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453,
                2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461,
                2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469,
                2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477,
                2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903484, 2130903485, 2130903486,
                2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903494 };
        /**
         * Position 7 holds 2130903158 (0x7f030076); in attrs7f0301c3 the same value is at 29, so
         * this constant must not index that array.
         */
        public static final int attrs7f0301c6_7f030076 = 7;
        /**
         * Position 0 holds 16842948 (0x010100c4 is 16842752 plus 196), which is also position 0 of
         * attrs7f0301c3 and the only entry of attrs010100c4.
         */
        public static final int attrs7f0301c6_010100c4 = 0;
        public static final int attrs7f0301c6_0101011f = 1;
        public static final int attrs7f0301c6_01010120 = 2;
        public static final int attrs7f0301c6_01010140 = 4;
        public static final int attrs7f0301c6_0101013f = 3;
        public static final int attrs7f0301c6_7f030043 = 5;
        public static final int attrs7f0301c6_7f030044 = 6;
        /**
         * Position 8 holds 2130903215 (0x7f0300af), a value attrs7f0301c3 does not contain.
         */
        public static final int attrs7f0301c6_7f0300af = 8;
        public static final int attrs7f0301c6_7f0300b0 = 9;
        public static final int attrs7f0301c6_7f030192 = 10;
        public static final int attrs7f0301c6_7f030194 = 12;
        public static final int attrs7f0301c6_7f030193 = 11;
        public static final int attrs7f0301c6_7f030195 = 13;
        public static final int attrs7f0301c6_7f030196 = 14;
        public static final int attrs7f0301c6_7f030198 = 16;
        public static final int attrs7f0301c6_7f030197 = 15;
        public static final int attrs7f0301c6_7f030199 = 17;
        public static final int attrs7f0301c6_7f03019e = 22;
        public static final int attrs7f0301c6_7f03019b = 19;
        public static final int attrs7f0301c6_7f03019a = 18;
        public static final int attrs7f0301c6_7f03019c = 20;
        public static final int attrs7f0301c6_7f03019d = 21;
        public static final int attrs7f0301c6_7f0301a0 = 24;
        public static final int attrs7f0301c6_7f03019f = 23;
        public static final int attrs7f0301c6_7f0301a1 = 25;
        public static final int attrs7f0301c6_7f0301a3 = 27;
        public static final int attrs7f0301c6_7f0301a2 = 26;
        public static final int attrs7f0301c6_7f0301a4 = 28;
        public static final int attrs7f0301c6_7f0301a5 = 29;
        public static final int attrs7f0301c6_7f0301b0 = 40;
        public static final int attrs7f0301c6_7f0301a9 = 33;
        public static final int attrs7f0301c6_7f0301a6 = 30;
        public static final int attrs7f0301c6_7f0301a7 = 31;
        public static final int attrs7f0301c6_7f0301a8 = 32;
        public static final int attrs7f0301c6_7f0301aa = 34;
        public static final int attrs7f0301c6_7f0301ab = 35;
        public static final int attrs7f0301c6_7f0301ad = 37;
        public static final int attrs7f0301c6_7f0301ac = 36;
        public static final int attrs7f0301c6_7f0301ae = 38;
        public static final int attrs7f0301c6_7f0301af = 39;
        public static final int attrs7f0301c6_7f0301b4 = 44;
        public static final int attrs7f0301c6_7f0301b2 = 42;
        public static final int attrs7f0301c6_7f0301b1 = 41;
        public static final int attrs7f0301c6_7f0301b3 = 43;
        public static final int attrs7f0301c6_7f0301b5 = 45;
        public static final int attrs7f0301c6_7f0301b7 = 47;
        public static final int attrs7f0301c6_7f0301b8 = 48;
        public static final int attrs7f0301c6_7f0301b9 = 49;
        /**
         * Position 50 holds 2130903482 (0x7f0301ba), the last value before the gap; the next
         * constant is 51, for 7f0301bc, because 7f0301bb is not in the array.
         */
        public static final int attrs7f0301c6_7f0301ba = 50;
        public static final int attrs7f0301c6_7f0301bc = 51;
        public static final int attrs7f0301c6_7f0301bd = 52;
        public static final int attrs7f0301c6_7f0301be = 53;
        public static final int attrs7f0301c6_7f0301bf = 54;
        public static final int attrs7f0301c6_7f0301c0 = 55;
        public static final int attrs7f0301c6_7f0301c1 = 56;
        public static final int attrs7f0301c6_7f0301c3 = 58;
        public static final int attrs7f0301c6_7f0301c2 = 57;
        /**
         * Highest valid index, 59, of the sixty entries.
         */
        public static final int attrs7f0301c6_7f0301c6 = 59;
        /**
         * Indices into attrs7f0301c3, mostly declared before that array; position 52 holds
         * 2130903463 (0x7f0301a7), and from 31 up to 71 each position k holds 2130903411 + k.
         */
        public static final int attrs7f0301c3_7f0301a7 = 52;
        /**
         * Position 28 here against 6 in attrs7f0301c6: twenty-seven small values instead of five
         * push the larger values 22 places later, and from 7f0300b0 on, the missing 2130903215
         * cuts that offset to 21.
         */
        public static final int attrs7f0301c3_7f030044 = 28;
        public static final int attrs7f0301c3_01010325 = 19;
        public static final int attrs7f0301c3_01010322 = 16;
        public static final int attrs7f0301c3_01010323 = 17;
        public static final int attrs7f0301c3_01010324 = 18;
        public static final int attrs7f0301c3_01010327 = 21;
        public static final int attrs7f0301c3_01010326 = 20;
        public static final int attrs7f0301c3_01010328 = 22;
        public static final int attrs7f0301c3_010103b5 = 23;
        public static final int attrs7f0301c3_010103b6 = 24;
        public static final int attrs7f0301c3_01010440 = 26;
        public static final int attrs7f0301c3_7f030043 = 27;
        public static final int attrs7f0301c3_7f030196 = 35;
        /**
         * Two entries: 2130903217 (0x7f0300b1) at 0 and 2130903290 (0x7f0300fa) at 1; its index
         * constants appear near the end of the class.
         */
        public static final int[] attrs7f0300fa = { 2130903217, 2130903290 };
        public static final int attrs7f0301c3_7f030193 = 32;
        public static final int attrs7f0301c3_7f030076 = 29;
        public static final int attrs7f0301c3_7f030194 = 33;
        public static final int attrs7f0301c3_7f030198 = 37;
        public static final int attrs7f0301c3_7f030197 = 36;
        public static final int attrs7f0301c3_7f030199 = 38;
        public static final int attrs7f0301c3_7f03019a = 39;
        public static final int attrs7f0301c3_7f03019c = 41;
        public static final int attrs7f0301c3_7f03019b = 40;
        public static final int attrs7f0301c3_7f03019d = 42;
        public static final int attrs7f0301c3_010103fa = 25;
        public static final int attrs7f0301c3_7f0301a1 = 46;
        public static final int attrs7f0301c3_7f03019e = 43;
        public static final int attrs7f0301c3_7f03019f = 44;
        public static final int attrs7f0301c3_7f0301a0 = 45;
        /**
         * Eighty entries in ascending order, indices 0 to 79. Twenty-seven values below 2130903040
         * come first, the last being 16843840 (0x01010440) at 26. Fifty-three follow, from
         * 2130903107 up to 2130903491 (0x7f0301c3) at 79, which gives the array its name.
         */
        public static final int[] attrs7f0301c3 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130903107, 2130903108, 2130903158, 2130903216, 2130903442, 2130903443, 2130903444,
                2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452,
                2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460,
                2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468,
                2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476,
                2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903484, 2130903485,
                2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491 };
        public static final int attrs7f0301c3_7f030192 = 31;
        public static final int attrs7f0301c3_7f0301a2 = 47;
        public static final int attrs7f0301c3_7f0301a3 = 48;
        public static final int attrs7f0301c3_7f0301a4 = 49;
        public static final int attrs7f0301c3_7f0300b0 = 30;
        public static final int attrs7f0301c3_7f0301a5 = 50;
        public static final int attrs7f0301c3_7f0301a6 = 51;
        public static final int attrs7f0301c3_7f0301b7 = 68;
        public static final int attrs7f0301c3_7f0301b0 = 61;
        public static final int attrs7f0301c3_7f0301ae = 59;
        public static final int attrs7f0301c3_7f0301a8 = 53;
        public static final int attrs7f0301c3_7f0301af = 60;
        public static final int attrs7f0301c3_7f0301ac = 57;
        public static final int attrs7f0301c3_7f0301b3 = 64;
        public static final int attrs7f0301c3_7f0301b1 = 62;
        public static final int attrs7f0301c3_7f0301aa = 55;
        public static final int attrs7f0301c3_7f0301b4 = 65;
        public static final int attrs7f0301c3_7f0301b5 = 66;
        public static final int attrs7f0301c3_7f0301b6 = 67;
        public static final int attrs7f0301c3_7f030195 = 34;
        public static final int attrs7f0301c3_7f0301b8 = 69;
        public static final int attrs7f0301c3_7f0301b2 = 63;
        public static final int attrs7f0301c3_7f0301ba = 71;
        /**
         * Position 72, not 73: 2130903483 is missing, so 2130903484 (0x7f0301bc) directly follows
         * 7f0301ba at 71, and from here each position k holds 2130903412 + k.
         */
        public static final int attrs7f0301c3_7f0301bc = 72;
        public static final int attrs7f0301c3_01010321 = 15;
        public static final int attrs7f0301c3_7f0301bd = 73;
        public static final int attrs7f0301c3_7f0301be = 74;
        public static final int attrs7f0301c3_7f0301c2 = 78;
        public static final int attrs7f0301c3_7f0301ad = 58;
        public static final int attrs7f0301c3_7f0301bf = 75;
        public static final int attrs7f0301c3_7f0301c0 = 76;
        public static final int attrs7f0301c3_7f0301c1 = 77;
        public static final int attrs7f0301c3_7f0301a9 = 54;
        public static final int attrs7f0301c3_7f0301c3 = 79;
        public static final int attrs7f0301c3_7f0301ab = 56;
        /**
         * One-entry array holding 16842948; its only valid index is 0, given by
         * attrs010100c4_010100c4.
         */
        public static final int[] attrs010100c4 = { 16842948 };
        /**
         * Index 0 of attrs7f0300fa, which holds 2130903217 (0x7f0300b1).
         */
        public static final int attrs7f0300fa_7f0300b1 = 0;
        /**
         * Belongs to attrs7f0301c6 despite its place: position 46 there holds 2130903478, which is
         * 2130903432 + 46, or 0x7f0301b6.
         */
        public static final int attrs7f0301c6_7f0301b6 = 46;
        /**
         * The twenty-seven small values of attrs7f0301c3 take positions 0 to 26 in ascending
         * order, so these indices follow numeric order: 0x010100d0 (16842960) at 1 comes before
         * 0x010100dc (16842972) at 2.
         */
        public static final int attrs7f0301c3_010100c4 = 0;
        public static final int attrs7f0301c3_010100d0 = 1;
        public static final int attrs7f0301c3_010100dc = 2;
        public static final int attrs7f0301c3_010100f8 = 6;
        public static final int attrs7f0301c3_010100f7 = 5;
        public static final int attrs7f0301c3_010100f4 = 3;
        public static final int attrs7f0301c3_01010320 = 14;
        public static final int attrs7f0301c3_01010140 = 12;
        public static final int attrs7f0301c3_01010120 = 10;
        public static final int attrs7f0301c3_0101013f = 11;
        public static final int attrs7f0301c3_7f0301b9 = 70;
        /**
         * Same identifier as attrs7f0301c3_010100c4 and attrs7f0301c6_010100c4, each at 0, but
         * each constant still belongs to its own array.
         */
        public static final int attrs010100c4_010100c4 = 0;
        public static final int attrs7f0301c3_010100f9 = 7;
        public static final int attrs7f0301c3_010100fa = 8;
        public static final int attrs7f0301c3_0101011f = 9;
        public static final int attrs7f0301c3_010100f5 = 4;
        public static final int attrs7f0301c3_0101031f = 13;
        /**
         * Position 1 of attrs7f0300fa, holding 2130903290 (0x7f0300fa); an index of 2 or more on
         * that array throws ArrayIndexOutOfBoundsException.
         */
        public static final int attrs7f0300fa_7f0300fa = 1;
    }
}
