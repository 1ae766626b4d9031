/*
 * Holds fixed int identifiers grouped by kind in nested holder classes. In Styleable it also holds
 * int arrays of identifiers, with companion int constants that give each identifier's position in
 * its array. No logic runs here: callers read the constants directly. An index constant only makes
 * sense with the array whose name forms its prefix. Within each holder class other than Styleable,
 * every value shares the same upper sixteen bits, so the lower digits of a name tell the entries
 * apart. The Styleable arrays repeat identifier values as literals instead of referring to the
 * holder fields, so a changed value must be edited in every place it appears.
 */
package app.res;

/**
 * Resource identifiers. Fields are named after the hexadecimal value of the
 * identifier they hold.
 */
public final class R2 {
    /**
     * Private constructors here and in each nested class keep these holders from being
     * instantiated outside R2; they only carry static constants.
     */
    private R2() {}

    /**
     * Every value here lies between 0x7f030000 and 0x7f03ffff; for example 0x7f030126 is
     * 0x7f030000 (2130903040) plus 0x126 (294), giving 2130903334 for the first field.
     */
    public static final class Attr {
        private Attr() {}
        /**
         * Static final int fields with constant initializers are compile-time constants, so Java
         * copies their values into any class that reads them; after changing a value, every user
         * must be recompiled or it keeps the old number.
         */
        public static final int attr7f030126 = 2130903334;
        public static final int attr7f03002b = 2130903083;
        public static final int attr7f0300c4 = 2130903236;
        public static final int attr7f03011f = 2130903327;
        public static final int attr7f030121 = 2130903329;
        public static final int attr7f030123 = 2130903331;
        public static final int attr7f030122 = 2130903330;
        public static final int attr7f030124 = 2130903332;
        public static final int attr7f030125 = 2130903333;
        public static final int attr7f030128 = 2130903336;
        public static final int attr7f03012a = 2130903338;
        public static final int attr7f03012b = 2130903339;
        /**
         * Position 1 of Styleable.attrs7f0301c5 holds this same value, 2130903437, written there
         * as a literal rather than as a reference to this field.
         */
        public static final int attr7f03018d = 2130903437;
        public static final int attr7f030183 = 2130903427;
        public static final int attr7f03018e = 2130903438;
        public static final int attr7f03018f = 2130903439;
        public static final int attr7f0301c4 = 2130903492;
        public static final int attr7f0301bb = 2130903483;
        public static final int attr7f0301c5 = 2130903493;
        public static final int attr7f03036d = 2130903917;
        public static final int attr7f0302f0 = 2130903792;
    }

    /**
     * Values use the upper half 0x7f05; 0x7f05016a is 2131034112 plus 362, which is 2131034474.
     */
    public static final class Bool {
        private Bool() {}
        public static final int bool7f05016a = 2131034474;
        public static final int bool7f05016b = 2131034475;
        public static final int bool7f050181 = 2131034497;
        public static final int bool7f050188 = 2131034504;
    }

    /**
     * Declaration order does not follow the numbers (color7f0600cd comes first, color7f060059
     * before color7f060058); nothing depends on field order. 0x7f0600cd is 2131099648 plus 205,
     * giving 2131099853.
     */
    public static final class Color2 {
        private Color2() {}
        public static final int color7f0600cd = 2131099853;
        public static final int color7f060054 = 2131099732;
        public static final int color7f060055 = 2131099733;
        public static final int color7f060056 = 2131099734;
        public static final int color7f060057 = 2131099735;
        public static final int color7f060059 = 2131099737;
        public static final int color7f060058 = 2131099736;
        public static final int color7f06005a = 2131099738;
        public static final int color7f0600cc = 2131099852;
        public static final int color7f0600ce = 2131099854;
        public static final int color7f0600cf = 2131099855;
        public static final int color7f0600d0 = 2131099856;
        public static final int color7f0600d2 = 2131099858;
        public static final int color7f0600d1 = 2131099857;
        public static final int color7f0600d3 = 2131099859;
        public static final int color7f0600d4 = 2131099860;
        public static final int color7f0600d6 = 2131099862;
        public static final int color7f0600d5 = 2131099861;
        public static final int color7f0600d7 = 2131099863;
        public static final int color7f0600d9 = 2131099865;
        public static final int color7f0600d8 = 2131099864;
        public static final int color7f0600da = 2131099866;
    }

    /**
     * Upper half 0x7f07: dimen7f07016b is 2131165184 plus 0x16b (363), giving 2131165547.
     */
    public static final class Dimen {
        private Dimen() {}
        public static final int dimen7f07016b = 2131165547;
        public static final int dimen7f070163 = 2131165539;
        public static final int dimen7f070164 = 2131165540;
        public static final int dimen7f070165 = 2131165541;
        public static final int dimen7f070166 = 2131165542;
        public static final int dimen7f070168 = 2131165544;
        public static final int dimen7f070167 = 2131165543;
        public static final int dimen7f070169 = 2131165545;
        public static final int dimen7f07016a = 2131165546;
        public static final int dimen7f07016c = 2131165548;
        public static final int dimen7f07016d = 2131165549;
        public static final int dimen7f07016e = 2131165550;
    }

    /**
     * Upper half 0x7f08, the same as LibR.Id; drawable7f0800a7 is 2131230720 plus 0xa7 (167),
     * giving 2131230887.
     */
    public static final class Drawable2 {
        private Drawable2() {}
        public static final int drawable7f0800a7 = 2131230887;
        public static final int drawable7f080044 = 2131230788;
        public static final int drawable7f080046 = 2131230790;
        public static final int drawable7f080047 = 2131230791;
        public static final int drawable7f08004d = 2131230797;
        public static final int drawable7f08006b = 2131230827;
        public static final int drawable7f08004e = 2131230798;
        public static final int drawable7f080087 = 2131230855;
        public static final int drawable7f080089 = 2131230857;
        public static final int drawable7f0800d7 = 2131230935;
        public static final int drawable7f080154 = 2131231060;
        public static final int drawable7f080179 = 2131231097;
        public static final int drawable7f080213 = 2131231251;
        public static final int drawable7f08017a = 2131231098;
        public static final int drawable7f080215 = 2131231253;
        public static final int drawable7f080325 = 2131231525;
        public static final int drawable7f08032f = 2131231535;
        public static final int drawable7f08032d = 2131231533;
        public static final int drawable7f0803fd = 2131231741;
        public static final int drawable7f080455 = 2131231829;
        public static final int drawable7f0803ff = 2131231743;
        public static final int drawable7f0803fe = 2131231742;
        public static final int drawable7f080400 = 2131231744;
        public static final int drawable7f080401 = 2131231745;
        public static final int drawable7f08045d = 2131231837;
        public static final int drawable7f08045c = 2131231836;
        public static final int drawable7f080510 = 2131232016;
        public static final int drawable7f080549 = 2131232073;
        public static final int drawable7f080548 = 2131232072;
        public static final int drawable7f08054a = 2131232074;
        public static final int drawable7f08054c = 2131232076;
        public static final int drawable7f080571 = 2131232113;
        public static final int drawable7f08054d = 2131232077;
        public static final int drawable7f08055d = 2131232093;
        public static final int drawable7f08055f = 2131232095;
    }

    /**
     * Upper half 0x7f0b: layout7f0b017e is 2131427328 plus 382, giving 2131427710.
     */
    public static final class Layout {
        private Layout() {}
        public static final int layout7f0b017e = 2131427710;
        public static final int layout7f0b017f = 2131427711;
        public static final int layout7f0b0180 = 2131427712;
        public static final int layout7f0b0181 = 2131427713;
        public static final int layout7f0b0183 = 2131427715;
        public static final int layout7f0b0182 = 2131427714;
    }

    /**
     * Upper half 0x7f09, so this value cannot coincide with any Drawable2 entry: id7f09001c is
     * 2131296256 plus 28.
     */
    public static final class Id {
        private Id() {}
        public static final int id7f09001c = 2131296284;
    }

    /**
     * Upper half 0x7f0f: menu7f0f02fc is 2131689472 plus 764, giving 2131690236.
     */
    public static final class Menu2 {
        private Menu2() {}
        public static final int menu7f0f02fc = 2131690236;
    }

    /**
     * Inside R2 and its nested classes, the simple name String means this holder, not
     * java.lang.String, so any code added here that needs text must write java.lang.String in
     * full.
     */
    public static final class String {
        private String() {}
        /**
         * Upper half 0x7f10: string7f100129 is 2131755008 plus 297, giving 2131755305.
         */
        public static final int string7f100129 = 2131755305;
        public static final int string7f10012a = 2131755306;
        public static final int string7f10012b = 2131755307;
        public static final int string7f10012c = 2131755308;
        public static final int string7f1001d8 = 2131755480;
        public static final int string7f10012d = 2131755309;
        public static final int string7f1001d9 = 2131755481;
        public static final int string7f100208 = 2131755528;
    }

    /**
     * Attribute arrays, named after their last attribute, and the position of each
     * attribute within them, named after the array and that attribute.
     */
    public static final class Styleable {
        private Styleable() {}
        /**
         * Every array in this class lists its values in ascending order, so the last, largest
         * value names it: 2130903428 is 0x7f030184, a value with no field in R2.Attr. Arrays are
         * not compile-time constants, so unlike the index constants they are read from this class
         * at run time.
         */
        public static final int[] attrs7f030184 = { 16843173, 16843551, 16844359, 2130903083, 2130903428 };
        /**
         * Index into attrs7f0302f0, declared further down; placement does not matter for
         * constants. Position 1 there holds 2130903792, which is 0x7f0302f0.
         */
        public static final int attrs7f0302f0_7f0302f0 = 1;
        /**
         * Position 0 holds 16843173, since 0x010101a5 is 0x01010000 (16842752) plus 421. The
         * indices follow the array, not the field order: 7f03002b sits at 3 and the array's own
         * name at 4.
         */
        public static final int attrs7f030184_010101a5 = 0;
        public static final int attrs7f030184_0101031f = 1;
        public static final int attrs7f030184_01010647 = 2;
        public static final int attrs7f030184_7f030184 = 4;
        public static final int attrs7f030184_7f03002b = 3;

        /**
         * Two entries: 2130903427 (0x7f030183) at 0 and 2130903792 (0x7f0302f0) at 1.
         */
        public static final int[] attrs7f0302f0 = { 2130903427, 2130903792 };
        public static final int attrs7f0302f0_7f030183 = 0;
        /**
         * These two constants index attrs7f0301c5, declared just below; 0x010100b3 is 16842931,
         * the only value in that array below 2130903040.
         */
        public static final int attrs7f0301c5_010100b3 = 0;
        public static final int attrs7f0301c5_7f03018d = 1;

        /**
         * Seven entries: one small value at 0, then six ascending values from 2130903437 to
         * 2130903493 (0x7f0301c5) at 6; an index of 7 or more throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] attrs7f0301c5 = { 16842931, 2130903437, 2130903438, 2130903439, 2130903483, 2130903492,
                2130903493 };
        public static final int attrs7f0301c5_7f03018f = 3;
        public static final int attrs7f0301c5_7f03018e = 2;
        public static final int attrs7f0301c5_7f0301bb = 4;
        public static final int attrs7f0301c5_7f0301c4 = 5;
        public static final int attrs7f0301c5_7f0301c5 = 6;

        /**
         * The last value, 2130903335 (0x7f030127), names the array but has no field in Attr, while
         * attr7f030126 (2130903334) sits at 5, as attrs7f030127_7f030126 records.
         */
        public static final int[] attrs7f030127 = { 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334,
                2130903335 };
        public static final int attrs7f030127_7f030121 = 0;
        public static final int attrs7f030127_7f030126 = 5;
        public static final int attrs7f030127_7f030123 = 2;
        public static final int attrs7f030127_7f030122 = 1;
        public static final int attrs7f030127_7f030124 = 3;
        public static final int attrs7f030127_7f030125 = 4;
        public static final int attrs7f030127_7f030127 = 6;

        /**
         * Ten entries: five values below 2130903040 at 0 to 4, then five from 2130903327
         * (0x7f03011f) up to 2130903917 (0x7f03036d) at 9.
         */
        public static final int[] attrs7f03036d = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903327,
                2130903336, 2130903338, 2130903339, 2130903917 };
        public static final int attrs7f03036d_01010532 = 0;
        public static final int attrs7f03036d_0101053f = 2;
        public static final int attrs7f03036d_01010533 = 1;
        public static final int attrs7f03036d_0101056f = 3;
        public static final int attrs7f03036d_01010570 = 4;
        /**
         * Belongs to attrs01010513 despite its place in this group: position 4 there holds
         * 16843171, which is 16842752 plus 0x1a3 (419).
         */
        public static final int attrs01010513_010101a3 = 4;
        public static final int attrs7f03036d_7f03012b = 8;
        public static final int attrs7f03036d_7f03011f = 5;
        public static final int attrs7f03036d_7f030128 = 6;
        public static final int attrs7f03036d_7f03012a = 7;
        public static final int attrs7f03036d_7f03036d = 9;

        /**
         * Twelve entries, all below 2130903040; 16844051 at 11 is 0x01010513, giving the name. Two
         * of its index constants sit outside this group.
         */
        public static final int[] attrs01010513 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051 };
        public static final int attrs01010513_0101019e = 1;
        public static final int attrs01010513_0101019d = 0;
        public static final int attrs01010513_010101a1 = 2;
        public static final int attrs01010513_010101a2 = 3;
        public static final int attrs01010513_01010510 = 8;
        public static final int attrs01010513_01010201 = 6;
        public static final int attrs01010513_010101a4 = 5;
        public static final int attrs01010513_0101020b = 7;
        public static final int attrs01010513_01010511 = 9;
        public static final int attrs01010513_01010513 = 11;

        /**
         * 16843173 is also position 0 of attrs7f030184, but an index constant must still be taken
         * from the array it was written for, since positions agree only by chance.
         */
        public static final int[] attrs01010514 = { 16843173, 16844052 };
        public static final int attrs01010514_010101a5 = 0;
        public static final int attrs01010514_01010514 = 1;
        /**
         * Index 10 of attrs01010513 holds 16844050, which is 0x01010512 (16842752 plus 1298).
         */
        public static final int attrs01010513_01010512 = 10;
    }
}
