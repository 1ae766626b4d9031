/*
 * Defines int constants under seven final nested classes that callers reach as
 * ResourcesUi.Kind.name; no class here has a non-private constructor. All fields are constant
 * variables set in their declarations, so javac folds them into callers, and edits take effect
 * only once the callers are rebuilt. Only Text departs from the ResourcesCore and ResourcesFeature
 * copies. It is the longest, with 52 fields, and it alone holds 0x7f0f0161, 0x7f0f0162 and
 * 0x7f0f0163.
 */
package app.ui.res;

public final class ResourcesUi {
    private ResourcesUi() {
    }

    /**
     * Same six values as Color2 in the other resource classes. color5 sits above color6 in value,
     * so neither field order nor arithmetic links neighbouring fields.
     */
    public static final class Color2 {
        public static final int color1 = 0x7f05013a;

        public static final int color2 = 0x7f05013b;

        public static final int color3 = 0x7f05013c;

        public static final int color4 = 0x7f0501c4;

        public static final int color5 = 0x7f0501c6;

        public static final int color6 = 0x7f0501c5;

        private Color2() {
        }
    }

    /**
     * dimen1 through dimen5 equal the same-named fields in ResourcesCore and ResourcesFeature, so
     * a Dimen reference resolves the same way whichever of the three is imported.
     */
    public static final class Dimen {
        public static final int dimen1 = 0x7f060106;

        public static final int dimen2 = 0x7f060107;

        public static final int dimen3 = 0x7f060108;

        public static final int dimen4 = 0x7f060109;

        public static final int dimen5 = 0x7f06010a;

        private Dimen() {
        }
    }

    public static final class Drawable2 {
        public static final int drawable1 = 0x7f0701d4;

        public static final int drawable2 = 0x7f0701d5;

        public static final int drawable3 = 0x7f0701d6;

        public static final int drawable4 = 0x7f0701d7;

        private Drawable2() {
        }
    }

    /**
     * id2 (0x7f08003c) holds the smallest value, not id1. Code that sorts or ranges over these
     * must use the values, not the field numbers.
     */
    public static final class Id {
        public static final int id1 = 0x7f0800cf;

        public static final int id2 = 0x7f08003c;

        public static final int id3 = 0x7f080053;

        public static final int id4 = 0x7f080065;

        public static final int id5 = 0x7f080092;

        public static final int id6 = 0x7f0800b3;

        public static final int id7 = 0x7f080093;

        public static final int id8 = 0x7f0800b4;

        public static final int id9 = 0x7f0800ca;

        public static final int id10 = 0x7f0800d6;

        public static final int id11 = 0x7f080172;

        public static final int id12 = 0x7f080173;

        public static final int id13 = 0x7f0803f8;

        public static final int id14 = 0x7f080174;

        public static final int id15 = 0x7f0803f9;

        public static final int id16 = 0x7f0804ba;

        public static final int id17 = 0x7f08055a;

        public static final int id18 = 0x7f0804d8;

        public static final int id19 = 0x7f08055b;

        public static final int id20 = 0x7f080761;

        public static final int id21 = 0x7f08055c;

        public static final int id22 = 0x7f080762;

        private Id() {
        }
    }

    /**
     * Four values shared unchanged with the other two resource classes.
     */
    public static final class Layout {
        public static final int layout1 = 0x7f0b002e;

        public static final int layout2 = 0x7f0b00e1;

        public static final int layout3 = 0x7f0b01da;

        public static final int layout4 = 0x7f0b01db;

        private Layout() {
        }
    }

    /**
     * Agrees with ResourcesCore.Text only up to text16: text17 here is 0x7f0f0162, where
     * ResourcesCore has 0x7f0f0165. From then on the same name often means a different value
     * across the three classes, so the import decides which constant a caller gets.
     */
    public static final class Text {
        public static final int text1 = 0x7f0f0159;

        public static final int text2 = 0x7f0f005e;

        public static final int text3 = 0x7f0f0152;

        public static final int text4 = 0x7f0f0153;

        public static final int text5 = 0x7f0f0154;

        public static final int text6 = 0x7f0f0156;

        public static final int text7 = 0x7f0f0155;

        public static final int text8 = 0x7f0f0157;

        public static final int text9 = 0x7f0f0158;

        public static final int text10 = 0x7f0f015a;

        public static final int text11 = 0x7f0f015b;

        public static final int text12 = 0x7f0f015c;

        public static final int text13 = 0x7f0f015e;

        public static final int text14 = 0x7f0f015d;

        public static final int text15 = 0x7f0f015f;

        public static final int text16 = 0x7f0f0160;

        public static final int text17 = 0x7f0f0162;

        public static final int text18 = 0x7f0f0161;

        public static final int text19 = 0x7f0f0163;

        public static final int text20 = 0x7f0f0168;

        public static final int text21 = 0x7f0f0165;

        public static final int text22 = 0x7f0f0164;

        public static final int text23 = 0x7f0f0166;

        public static final int text24 = 0x7f0f0167;

        public static final int text25 = 0x7f0f016a;

        public static final int text26 = 0x7f0f0169;

        public static final int text27 = 0x7f0f016b;

        /**
         * text28 and text29 carry 0x7f0f024b and 0x7f0f024a, the values ResourcesCore assigns to
         * text25 and text26 in a static block. Here they are ordinary constant fields and can be
         * inlined.
         */
        public static final int text28 = 0x7f0f024b;

        public static final int text29 = 0x7f0f024a;

        public static final int text30 = 0x7f0f041a;

        public static final int text31 = 0x7f0f041b;

        public static final int text32 = 0x7f0f0426;

        public static final int text33 = 0x7f0f041f;

        public static final int text34 = 0x7f0f041c;

        public static final int text35 = 0x7f0f041d;

        public static final int text36 = 0x7f0f041e;

        public static final int text37 = 0x7f0f0420;

        public static final int text38 = 0x7f0f0421;

        public static final int text39 = 0x7f0f0423;

        public static final int text40 = 0x7f0f0422;

        public static final int text41 = 0x7f0f0424;

        public static final int text42 = 0x7f0f0425;

        public static final int text43 = 0x7f0f042a;

        public static final int text44 = 0x7f0f0428;

        public static final int text45 = 0x7f0f0427;

        public static final int text46 = 0x7f0f0429;

        public static final int text47 = 0x7f0f042b;

        public static final int text48 = 0x7f0f042d;

        public static final int text49 = 0x7f0f042e;

        public static final int text50 = 0x7f0f042f;

        public static final int text51 = 0x7f0f0430;

        /**
         * text52 breaks the rising run before it: its 0x7f0f042c is lower than text48 through
         * text51, so the highest-numbered field is not the largest value.
         */
        public static final int text52 = 0x7f0f042c;

        private Text() {
        }
    }

    /**
     * Holds one value, identical to style1 in the other two resource classes.
     */
    public static final class Style {
        public static final int style1 = 0x7f1000c7;

        private Style() {
        }
    }

}
