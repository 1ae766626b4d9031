/*
 * Groups integer resource ids into nested holder classes by kind: attributes, drawables, layouts,
 * strings, and styleable arrays together with the index of each attribute inside them. Every class
 * is final and has a private constructor, so nothing is instantiated and all values are read as
 * static constants. Ids share a prefix per kind: 0x7f03 for attributes, 0x7f08 for drawables,
 * 0x7f0b for layouts and 0x7f0f for strings. The styleable arrays reuse the attribute ids from
 * Attr, so the two parts must change together.
 */
package app.buildinfo;

// Fields are named after the hexadecimal value of their resource id.
public final class ResourceIds {
    /**
     * The private constructor blocks instances; the class only serves as a namespace for its
     * nested holders.
     */
    private ResourceIds() { }

    /**
     * Attribute ids, all in the 0x7f03xxxx range. The declaration order here does not follow the
     * numeric order and carries no meaning, since each field stands alone.
     */
    public static final class Attr {
        /**
         * Worked example: 0x7f0302a3 is 0x7f000000 (2130706432) plus 0x0302a3 (197283), giving
         * 2130903715. A field's value and its name must agree in this way.
         */
        public static final int attr7f0302a3 = 2130903715;

        public static final int attr7f0301c9 = 2130903497;

        public static final int attr7f0301ca = 2130903498;

        public static final int attr7f03029d = 2130903709;

        public static final int attr7f03029e = 2130903710;

        public static final int attr7f0302a0 = 2130903712;

        public static final int attr7f03029f = 2130903711;

        public static final int attr7f0302a1 = 2130903713;

        public static final int attr7f0302a2 = 2130903714;

        public static final int attr7f0302a4 = 2130903716;

        public static final int attr7f0302a5 = 2130903717;

        public static final int attr7f0302a6 = 2130903718;

        public static final int attr7f0302a8 = 2130903720;

        public static final int attr7f0302a7 = 2130903719;

        public static final int attr7f0302a9 = 2130903721;

        public static final int attr7f0302aa = 2130903722;

        public static final int attr7f0302ac = 2130903724;

        public static final int attr7f0302ab = 2130903723;

        public static final int attr7f0302ad = 2130903725;

        public static final int attr7f0302b2 = 2130903730;

        public static final int attr7f0302af = 2130903727;

        public static final int attr7f0302ae = 2130903726;

        public static final int attr7f0302b0 = 2130903728;

        public static final int attr7f0302b1 = 2130903729;

        public static final int attr7f0302b4 = 2130903732;

        public static final int attr7f0302b3 = 2130903731;

        public static final int attr7f0302b5 = 2130903733;

        public static final int attr7f0302b7 = 2130903735;

        public static final int attr7f0302b6 = 2130903734;

        public static final int attr7f0302b8 = 2130903736;

        public static final int attr7f0302b9 = 2130903737;

        public static final int attr7f0302c4 = 2130903748;

        public static final int attr7f0302bd = 2130903741;

        public static final int attr7f0302ba = 2130903738;

        public static final int attr7f0302bb = 2130903739;

        public static final int attr7f0302bc = 2130903740;

        public static final int attr7f0302be = 2130903742;

        public static final int attr7f0302bf = 2130903743;

        public static final int attr7f0302c1 = 2130903745;

        public static final int attr7f0302c0 = 2130903744;

        public static final int attr7f0302c2 = 2130903746;

        public static final int attr7f0302c3 = 2130903747;

        public static final int attr7f0302c8 = 2130903752;

        public static final int attr7f0302c6 = 2130903750;

        public static final int attr7f0302c5 = 2130903749;

        public static final int attr7f0302c7 = 2130903751;

        public static final int attr7f0302c9 = 2130903753;

        public static final int attr7f0302cb = 2130903755;

        public static final int attr7f0302cc = 2130903756;

        public static final int attr7f0302cd = 2130903757;

        public static final int attr7f0302ce = 2130903758;

        public static final int attr7f0302cf = 2130903759;

        public static final int attr7f0302d0 = 2130903760;

        public static final int attr7f0302d1 = 2130903761;

        public static final int attr7f0302d2 = 2130903762;

        public static final int attr7f0302d3 = 2130903763;

        public static final int attr7f0302d4 = 2130903764;

        public static final int attr7f0302d6 = 2130903766;

        public static final int attr7f0302d5 = 2130903765;

        public static final int attr7f0302d7 = 2130903767;

        public static final int attr7f0302d8 = 2130903768;

        public static final int attr7f0302ca = 2130903754;

        public static final int attr7f0302db = 2130903771;

        public static final int attr7f0302dc = 2130903772;

        public static final int attr7f0302dd = 2130903773;

        public static final int attr7f0302de = 2130903774;

        public static final int attr7f0302e2 = 2130903778;

        public static final int attr7f0302e1 = 2130903777;

        public static final int attr7f0302df = 2130903775;

        public static final int attr7f0302d9 = 2130903769;

        public static final int attr7f0302e3 = 2130903779;

        public static final int attr7f0302e0 = 2130903776;

        public static final int attr7f0302da = 2130903770;

        private Attr() { }
    }

    /**
     * Drawable ids in the 0x7f08xxxx range; for instance 0x7f08050d equals 2131232013, and
     * 0x7f080005 equals 2131230725.
     */
    public static final class Drawable {
        public static final int drawable7f08050d = 2131232013;

        public static final int drawable7f080005 = 2131230725;

        public static final int drawable7f080006 = 2131230726;

        public static final int drawable7f08000b = 2131230731;

        public static final int drawable7f08000f = 2131230735;

        public static final int drawable7f08050a = 2131232010;

        public static final int drawable7f080011 = 2131230737;

        public static final int drawable7f08050b = 2131232011;

        public static final int drawable7f08050c = 2131232012;

        public static final int drawable7f08050e = 2131232014;

        private Drawable() { }
    }

    /**
     * Layout ids in the 0x7f0b range. The two entries are consecutive: 0x7f0b01cb is 2131427787
     * and 0x7f0b01cc is 2131427788.
     */
    public static final class Layout {
        public static final int layout7f0b01cb = 2131427787;

        public static final int layout7f0b01cc = 2131427788;

        private Layout() { }
    }

    /**
     * String ids in the 0x7f0f range, covering 0x7f0f02ea through 0x7f0f02fa without a gap: 17
     * consecutive values from 2131690218 to 2131690234.
     */
    public static final class Strings {
        public static final int string7f0f02f2 = 2131690226;

        public static final int string7f0f02ea = 2131690218;

        public static final int string7f0f02eb = 2131690219;

        public static final int string7f0f02ec = 2131690220;

        public static final int string7f0f02ed = 2131690221;

        public static final int string7f0f02ef = 2131690223;

        public static final int string7f0f02ee = 2131690222;

        public static final int string7f0f02f0 = 2131690224;

        public static final int string7f0f02f1 = 2131690225;

        public static final int string7f0f02f3 = 2131690227;

        public static final int string7f0f02f4 = 2131690228;

        public static final int string7f0f02f5 = 2131690229;

        public static final int string7f0f02f7 = 2131690231;

        public static final int string7f0f02f6 = 2131690230;

        public static final int string7f0f02f8 = 2131690232;

        public static final int string7f0f02f9 = 2131690233;

        public static final int string7f0f02fa = 2131690234;

        private Strings() { }
    }

    // Index fields are named after their array and the attribute at that position.
    public static final class Styleable {
        /**
         * Each styleable array lists attribute ids in ascending order, and its companion index
         * fields give the position of one attribute inside it. Reordering an array without
         * updating those indices would make a lookup by index return a different attribute. Here
         * index 0 holds 2130903710, which is 0x7f03029e.
         */
        public static final int[] styleableSpecIds = {
            2130903710, 2130903711, 2130903763
        };

        public static final int specAttr7f03029e = 0;

        public static final int specAttr7f03029f = 1;

        public static final int specAttr7f0302d3 = 2;

        /**
         * Reference array: position 1 holds 2130903729 (0x7f0302b1), which matches refAttr7f0302b1
         * = 1.
         */
        public static final int[] styleableRefIds = {
            2130903709, 2130903729, 2130903764
        };

        public static final int refAttr7f03029d = 0;

        public static final int refAttr7f0302b1 = 1;

        public static final int refAttr7f0302d4 = 2;

        /**
         * Common array with 18 ids. Its index fields run from 0 to 17, one per entry, though they
         * are declared out of numeric order below.
         */
        public static final int[] styleableCommonIds = {
            2130903709, 2130903711, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719,
            2130903720, 2130903743, 2130903764, 2130903768, 2130903769, 2130903770, 2130903771,
            2130903772, 2130903773, 2130903774, 2130903777
        };

        public static final int commonAttr7f03029d = 0;

        public static final int commonAttr7f03029f = 1;

        public static final int commonAttr7f0302a3 = 2;

        /**
         * Index 4 is 2130903717 (0x7f0302a5), and the field for index 3 follows it, so read each
         * field's value rather than relying on declaration order.
         */
        public static final int commonAttr7f0302a5 = 4;

        public static final int commonAttr7f0302a4 = 3;

        public static final int commonAttr7f0302a6 = 5;

        public static final int commonAttr7f0302a7 = 6;

        public static final int commonAttr7f0302bf = 8;

        public static final int commonAttr7f0302a8 = 7;

        public static final int commonAttr7f0302d4 = 9;

        public static final int commonAttr7f0302dc = 14;

        public static final int commonAttr7f0302d9 = 11;

        public static final int commonAttr7f0302d8 = 10;

        public static final int commonAttr7f0302da = 12;

        public static final int commonAttr7f0302db = 13;

        public static final int commonAttr7f0302de = 16;

        public static final int commonAttr7f0302dd = 15;

        public static final int commonAttr7f0302e1 = 17;

        /**
         * List array with 22 ids. It shares its first eight entries with the common array but then
         * differs: it holds 0x7f0302b2 at index 8 and has no 0x7f0302db. As a result, common and
         * list indices for the same attribute are not interchangeable; 0x7f0302bf is 8 in common
         * and 9 in list.
         */
        public static final int[] styleableListIds = {
            2130903709, 2130903711, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719,
            2130903720, 2130903730, 2130903743, 2130903764, 2130903768, 2130903769, 2130903770,
            2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778,
            2130903779
        };

        /**
         * View array with 37 ids. The two framework ids 16842986 (0x010100ea) and 16842987
         * (0x010100eb) are the smallest values, so in the ascending order they take indices 0 and
         * 1, and every app attribute here starts at index 2.
         */
        public static final int[] styleableViewIds = {
            16842986, 16842987, 2130903709, 2130903712, 2130903713, 2130903714, 2130903721,
            2130903722, 2130903723, 2130903725, 2130903726, 2130903727, 2130903728, 2130903731,
            2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903738, 2130903739,
            2130903740, 2130903741, 2130903744, 2130903745, 2130903751, 2130903752, 2130903753,
            2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760,
            2130903764, 2130903765
        };

        /**
         * List indices are positions in the list array. For example, listAttr7f0302dc is 14
         * because that array goes straight from 0x7f0302da at 13 to 2130903772 (0x7f0302dc) at 14.
         */
        public static final int listAttr7f03029d = 0;

        public static final int listAttr7f03029f = 1;

        public static final int listAttr7f0302a3 = 2;

        /**
         * 0x7f0302da is 13 in the list array but 12 in common. The list array's extra entry
         * 0x7f0302b2 at index 8 shifts the entries after it by one.
         */
        public static final int listAttr7f0302da = 13;

        public static final int listAttr7f0302a7 = 6;

        public static final int listAttr7f0302a4 = 3;

        public static final int listAttr7f0302a5 = 4;

        public static final int listAttr7f0302a6 = 5;

        public static final int listAttr7f0302a8 = 7;

        public static final int listAttr7f0302b2 = 8;

        public static final int listAttr7f0302d4 = 10;

        public static final int listAttr7f0302bf = 9;

        public static final int listAttr7f0302d8 = 11;

        public static final int listAttr7f0302d9 = 12;

        public static final int listAttr7f0302df = 17;

        public static final int listAttr7f0302dd = 15;

        public static final int listAttr7f0302dc = 14;

        public static final int listAttr7f0302de = 16;

        public static final int listAttr7f0302e0 = 18;

        public static final int listAttr7f0302e2 = 20;

        public static final int listAttr7f0302e3 = 21;

        /**
         * Banner array with two consecutive ids, 0x7f0301c9 and 0x7f0301ca, indexed by
         * bannerAttr7f0301c9 = 0 and bannerAttr7f0301ca = 1 further down.
         */
        public static final int[] styleableBannerIds = {
            2130903497, 2130903498
        };

        /**
         * Indices into the view array for its two framework attributes. The view, banner and tab
         * index fields are interleaved below, so group them by name prefix rather than by
         * position.
         */
        public static final int viewAndroid010100ea = 0;

        public static final int viewAndroid010100eb = 1;

        /**
         * Tab array with 12 ids. Its tabAttr index fields cover 0 to 11; for example, 2130903748
         * (0x7f0302c4) is at 5.
         */
        public static final int[] styleableTabIds = {
            2130903724, 2130903737, 2130903742, 2130903746, 2130903747, 2130903748, 2130903749,
            2130903750, 2130903761, 2130903762, 2130903766, 2130903767
        };

        /**
         * View indices count only ids present in the view array: 0x7f0302a2 at 5 is followed by
         * 0x7f0302a9 at 6, because the ids between them are not in that array.
         */
        public static final int viewAttr7f03029d = 2;

        public static final int viewAttr7f0302a0 = 3;

        public static final int viewAttr7f0302a1 = 4;

        public static final int viewAttr7f0302a2 = 5;

        public static final int viewAttr7f0302a9 = 6;

        public static final int viewAttr7f0302ab = 8;

        public static final int viewAttr7f0302aa = 7;

        public static final int viewAttr7f0302ad = 9;

        public static final int viewAttr7f0302ae = 10;

        public static final int bannerAttr7f0301ca = 1;

        public static final int viewAttr7f0302cf = 33;

        public static final int viewAttr7f0302cc = 30;

        public static final int viewAttr7f0302cd = 31;

        public static final int viewAttr7f0302ce = 32;

        /**
         * 0x7f0302d4 is 35 in the view array, 9 in common, 10 in list and 2 in the reference
         * array. Each index is only valid with its own array.
         */
        public static final int viewAttr7f0302d4 = 35;

        public static final int viewAttr7f0302d0 = 34;

        public static final int viewAttr7f0302d5 = 36;

        public static final int bannerAttr7f0301c9 = 0;

        public static final int tabAttr7f0302ac = 0;

        public static final int tabAttr7f0302d1 = 8;

        public static final int tabAttr7f0302c4 = 5;

        public static final int tabAttr7f0302be = 2;

        public static final int tabAttr7f0302c5 = 6;

        public static final int tabAttr7f0302d6 = 10;

        public static final int tabAttr7f0302d2 = 9;

        public static final int tabAttr7f0302d7 = 11;

        public static final int tabAttr7f0302b9 = 1;

        public static final int tabAttr7f0302c3 = 4;

        public static final int tabAttr7f0302c2 = 3;

        public static final int tabAttr7f0302c6 = 7;

        public static final int viewAttr7f0302cb = 29;

        /**
         * List index for 0x7f0302e1 (2130903777), which sits at position 19 of the list array even
         * though it is declared away from the other list indices.
         */
        public static final int listAttr7f0302e1 = 19;

        public static final int viewAttr7f0302b3 = 13;

        public static final int viewAttr7f0302b4 = 14;

        public static final int viewAttr7f0302b5 = 15;

        public static final int viewAttr7f0302b6 = 16;

        public static final int viewAttr7f0302bb = 20;

        public static final int viewAttr7f0302ba = 19;

        public static final int viewAttr7f0302b7 = 17;

        public static final int viewAttr7f0302ca = 28;

        public static final int viewAttr7f0302c8 = 26;

        public static final int viewAttr7f0302c1 = 24;

        public static final int viewAttr7f0302c7 = 25;

        public static final int viewAttr7f0302af = 11;

        public static final int viewAttr7f0302bc = 21;

        public static final int viewAttr7f0302bd = 22;

        public static final int viewAttr7f0302c0 = 23;

        public static final int viewAttr7f0302b8 = 18;

        public static final int viewAttr7f0302c9 = 27;

        public static final int viewAttr7f0302b0 = 12;

        private Styleable() { }
    }
}
