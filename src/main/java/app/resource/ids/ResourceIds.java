/*
 * Static integer id constants, grouped by resource kind into nested holder classes, plus a
 * Styleables holder that pairs attribute-id arrays with position constants into them. The values
 * are literal numbers. As static final ints they are compile-time constants that get copied into
 * any class that uses them, so a changed value only reaches those classes once they are
 * recompiled. The arrays reuse ids declared in Attrs. Each index constant is in range for the
 * array with the same group number.
 */
package app.resource.ids;

public final class ResourceIds {

    /**
     * The outer class and each nested holder have private constructors and only static members, so
     * they serve purely as namespaces.
     */
    private ResourceIds() {}

    /**
     * Each id here also appears in a Styleables array: attrId1 at attrsGroup1[3], attrId3 to
     * attrId8 at attrsGroup2[0] to [5], and attrId2 with attrId9 to attrId12 at attrsGroup3[5] to
     * [9]. Changing one of these values without changing the matching array entry makes the two
     * disagree.
     */
    public static final class Attrs {
        private Attrs() {}

        public static final int attrId1 = 2130903083;
        public static final int attrId2 = 2130903327;
        public static final int attrId3 = 2130903329;
        public static final int attrId4 = 2130903330;
        public static final int attrId5 = 2130903331;
        public static final int attrId6 = 2130903332;
        public static final int attrId7 = 2130903333;
        public static final int attrId8 = 2130903334;
        public static final int attrId9 = 2130903336;
        public static final int attrId10 = 2130903338;
        public static final int attrId11 = 2130903339;
        public static final int attrId12 = 2130903917;
    }

    /**
     * Only colorId1 and colorId2 are consecutive numbers, so refer to these ids by name, never by
     * offset from a neighbour.
     */
    public static final class Colors {
        private Colors() {}

        public static final int colorId1 = 2131034474;
        public static final int colorId2 = 2131034475;
        public static final int colorId3 = 2131034497;
        public static final int colorId4 = 2131034504;
    }

    /**
     * The values form two consecutive runs, dimenId1 to dimenId7 and dimenId8 to dimenId22. Code
     * should still use the names rather than arithmetic on neighbouring values.
     */
    public static final class Dimens {
        private Dimens() {}

        public static final int dimenId1 = 2131099732;
        public static final int dimenId2 = 2131099733;
        public static final int dimenId3 = 2131099734;
        public static final int dimenId4 = 2131099735;
        public static final int dimenId5 = 2131099736;
        public static final int dimenId6 = 2131099737;
        public static final int dimenId7 = 2131099738;
        public static final int dimenId8 = 2131099852;
        public static final int dimenId9 = 2131099853;
        public static final int dimenId10 = 2131099854;
        public static final int dimenId11 = 2131099855;
        public static final int dimenId12 = 2131099856;
        public static final int dimenId13 = 2131099857;
        public static final int dimenId14 = 2131099858;
        public static final int dimenId15 = 2131099859;
        public static final int dimenId16 = 2131099860;
        public static final int dimenId17 = 2131099861;
        public static final int dimenId18 = 2131099862;
        public static final int dimenId19 = 2131099863;
        public static final int dimenId20 = 2131099864;
        public static final int dimenId21 = 2131099865;
        public static final int dimenId22 = 2131099866;
    }

    public static final class Drawables {
        private Drawables() {}

        public static final int drawableId1 = 2131165539;
        public static final int drawableId2 = 2131165540;
        public static final int drawableId3 = 2131165541;
        public static final int drawableId4 = 2131165542;
        public static final int drawableId5 = 2131165543;
        public static final int drawableId6 = 2131165544;
        public static final int drawableId7 = 2131165545;
        public static final int drawableId8 = 2131165546;
        public static final int drawableId9 = 2131165547;
        public static final int drawableId10 = 2131165548;
        public static final int drawableId11 = 2131165549;
        public static final int drawableId12 = 2131165550;
    }

    /**
     * None of these twenty-eight ids appears in any Styleables array.
     */
    public static final class Ids {
        private Ids() {}

        public static final int idId1 = 2131230788;
        public static final int idId2 = 2131230790;
        public static final int idId3 = 2131230791;
        public static final int idId4 = 2131230797;
        public static final int idId5 = 2131230798;
        public static final int idId6 = 2131230827;
        public static final int idId7 = 2131230855;
        public static final int idId8 = 2131230887;
        public static final int idId9 = 2131231060;
        public static final int idId10 = 2131231097;
        public static final int idId11 = 2131231098;
        public static final int idId12 = 2131231251;
        public static final int idId13 = 2131231253;
        public static final int idId14 = 2131231533;
        public static final int idId15 = 2131231535;
        public static final int idId16 = 2131231742;
        public static final int idId17 = 2131231743;
        public static final int idId18 = 2131231744;
        public static final int idId19 = 2131231745;
        public static final int idId20 = 2131231836;
        public static final int idId21 = 2131231837;
        public static final int idId22 = 2131232072;
        public static final int idId23 = 2131232073;
        public static final int idId24 = 2131232074;
        public static final int idId25 = 2131232076;
        public static final int idId26 = 2131232077;
        public static final int idId27 = 2131232093;
        public static final int idId28 = 2131232095;
    }

    public static final class Integers {
        private Integers() {}

        public static final int integerId1 = 2131296284;
    }

    public static final class Layouts {
        private Layouts() {}

        public static final int layoutId1 = 2131427710;
        public static final int layoutId2 = 2131427711;
        public static final int layoutId3 = 2131427712;
        public static final int layoutId4 = 2131427713;
        public static final int layoutId5 = 2131427714;
        public static final int layoutId6 = 2131427715;
    }

    public static final class Strings {
        private Strings() {}

        public static final int stringId1 = 2131690236;
    }

    public static final class Styles {
        private Styles() {}

        public static final int styleId1 = 2131755305;
        public static final int styleId2 = 2131755306;
        public static final int styleId3 = 2131755307;
        public static final int styleId4 = 2131755308;
        public static final int styleId5 = 2131755309;
        public static final int styleId6 = 2131755480;
        public static final int styleId7 = 2131755481;
    }

    /**
     * Each attrsGroupN array lists attribute ids in ascending numeric order, and attrsGroupNIndexK
     * equals K, the slot of that attribute in attrsGroupN. A TypedArray obtained with attrsGroupN
     * therefore holds the value for attrsGroupN[K] at position attrsGroupNIndexK. Inserting an id
     * into an array shifts every later slot, so the index constants after it must be renumbered
     * along with it, and the ascending order must be kept.
     */
    public static final class Styleables {
        private Styleables() {}

        /**
         * Example: attrsGroup1Index3 is 3, and attrsGroup1[3] is the same id as Attrs.attrId1.
         */
        public static final int attrsGroup1Index0 = 0;
        public static final int attrsGroup1Index1 = 1;
        public static final int attrsGroup1Index2 = 2;
        public static final int attrsGroup1Index3 = 3;
        public static final int attrsGroup1Index4 = 4;

        /**
         * attrsGroup2Index0 to attrsGroup2Index5 select Attrs.attrId3 to attrId8.
         * attrsGroup2Index6 selects the last entry, which has no Attrs constant.
         */
        public static final int attrsGroup2Index0 = 0;
        public static final int attrsGroup2Index1 = 1;
        public static final int attrsGroup2Index2 = 2;
        public static final int attrsGroup2Index3 = 3;
        public static final int attrsGroup2Index4 = 4;
        public static final int attrsGroup2Index5 = 5;
        public static final int attrsGroup2Index6 = 6;

        /**
         * attrsGroup3Index5 to attrsGroup3Index9 select Attrs.attrId2, attrId9, attrId10, attrId11
         * and attrId12. Indices 0 to 4 select ids with no Attrs constant.
         */
        public static final int attrsGroup3Index0 = 0;
        public static final int attrsGroup3Index1 = 1;
        public static final int attrsGroup3Index2 = 2;
        public static final int attrsGroup3Index3 = 3;
        public static final int attrsGroup3Index4 = 4;
        public static final int attrsGroup3Index5 = 5;
        public static final int attrsGroup3Index6 = 6;
        public static final int attrsGroup3Index7 = 7;
        public static final int attrsGroup3Index8 = 8;
        public static final int attrsGroup3Index9 = 9;

        /**
         * Twelve indices, 0 to 11, matching the twelve entries of attrsGroup4, none of which has
         * an Attrs constant.
         */
        public static final int attrsGroup4Index0 = 0;
        public static final int attrsGroup4Index1 = 1;
        public static final int attrsGroup4Index2 = 2;
        public static final int attrsGroup4Index3 = 3;
        public static final int attrsGroup4Index4 = 4;
        public static final int attrsGroup4Index5 = 5;
        public static final int attrsGroup4Index6 = 6;
        public static final int attrsGroup4Index7 = 7;
        public static final int attrsGroup4Index8 = 8;
        public static final int attrsGroup4Index9 = 9;
        public static final int attrsGroup4Index10 = 10;
        public static final int attrsGroup4Index11 = 11;

        /**
         * attrsGroup5[0] holds the same id as attrsGroup1[0], so index 0 of both groups selects
         * the same attribute.
         */
        public static final int attrsGroup5Index0 = 0;
        public static final int attrsGroup5Index1 = 1;

        /**
         * The array references are final, but their elements can still be assigned, and every
         * caller shares these same array instances.
         */
        public static final int[] attrsGroup1 = new int[]{16843173, 16843551, 16844359, 2130903083, 2130903428};
        public static final int[] attrsGroup2 = new int[]{2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334, 2130903335};
        public static final int[] attrsGroup3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903327, 2130903336, 2130903338, 2130903339, 2130903917};
        public static final int[] attrsGroup4 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] attrsGroup5 = new int[]{16843173, 16844052};
    }
}
