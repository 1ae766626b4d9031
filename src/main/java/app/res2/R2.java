/*
 * Holds integer constants grouped by kind into nested classes Attr, Bool, Color, Dimen, Drawable,
 * Id, Layout, Integer, String and Styleable, each with a private constructor so that only its
 * static fields are ever used. Within each kind the values rise along with the number at the end
 * of their names. Styleable pairs int arrays with INDEX constants that are positions inside those
 * arrays, and many array entries repeat Attr values. There is no logic here, only fields that
 * other code reads.
 */
package app.res2;

/**
 * final together with the private constructor means R2 can be neither created nor subclassed.
 */
public final class R2 {
  private R2() {
  }

  public static final class Attr {
    private Attr() {
    }

    /**
     * Each of these is a compile-time constant, so Java copies its value into every class that
     * uses it, and changing a value means recompiling those classes. VALUE_1 also appears in
     * ATTRS_1 at INDEX_4.
     */
    public static final int VALUE_1 = 2130903083;

    public static final int VALUE_2 = 2130903236;

    public static final int VALUE_3 = 2130903327;

    public static final int VALUE_4 = 2130903329;

    public static final int VALUE_5 = 2130903330;

    public static final int VALUE_6 = 2130903331;

    public static final int VALUE_7 = 2130903332;

    public static final int VALUE_8 = 2130903333;

    public static final int VALUE_9 = 2130903334;

    /**
     * The value between VALUE_9 and VALUE_10, 2130903335, is not an Attr field and appears only as
     * the last entry of ATTRS_4.
     */
    public static final int VALUE_10 = 2130903336;

    public static final int VALUE_11 = 2130903338;

    public static final int VALUE_12 = 2130903339;

    public static final int VALUE_13 = 2130903427;

    public static final int VALUE_14 = 2130903437;

    public static final int VALUE_15 = 2130903438;

    public static final int VALUE_16 = 2130903439;

    public static final int VALUE_17 = 2130903483;

    public static final int VALUE_18 = 2130903492;

    public static final int VALUE_19 = 2130903493;

    public static final int VALUE_20 = 2130903792;

    public static final int VALUE_21 = 2130903917;
  }

  public static final class Bool {
    private Bool() {
    }

    /**
     * None of the four Bool values appears in any Styleable array.
     */
    public static final int VALUE_1 = 2131034474;

    public static final int VALUE_2 = 2131034475;

    public static final int VALUE_3 = 2131034497;

    public static final int VALUE_4 = 2131034504;
  }

  public static final class Color {
    private Color() {
    }

    /**
     * VALUE_1 to VALUE_7 are consecutive, and VALUE_8 to VALUE_22 form a second consecutive run.
     */
    public static final int VALUE_1 = 2131099732;

    public static final int VALUE_2 = 2131099733;

    public static final int VALUE_3 = 2131099734;

    public static final int VALUE_4 = 2131099735;

    public static final int VALUE_5 = 2131099736;

    public static final int VALUE_6 = 2131099737;

    public static final int VALUE_7 = 2131099738;

    public static final int VALUE_8 = 2131099852;

    public static final int VALUE_9 = 2131099853;

    public static final int VALUE_10 = 2131099854;

    public static final int VALUE_11 = 2131099855;

    public static final int VALUE_12 = 2131099856;

    public static final int VALUE_13 = 2131099857;

    public static final int VALUE_14 = 2131099858;

    public static final int VALUE_15 = 2131099859;

    public static final int VALUE_16 = 2131099860;

    public static final int VALUE_17 = 2131099861;

    public static final int VALUE_18 = 2131099862;

    public static final int VALUE_19 = 2131099863;

    public static final int VALUE_20 = 2131099864;

    public static final int VALUE_21 = 2131099865;

    public static final int VALUE_22 = 2131099866;
  }

  public static final class Dimen {
    private Dimen() {
    }

    /**
     * All twelve values are consecutive, from 2131165539 to 2131165550.
     */
    public static final int VALUE_1 = 2131165539;

    public static final int VALUE_2 = 2131165540;

    public static final int VALUE_3 = 2131165541;

    public static final int VALUE_4 = 2131165542;

    public static final int VALUE_5 = 2131165543;

    public static final int VALUE_6 = 2131165544;

    public static final int VALUE_7 = 2131165545;

    public static final int VALUE_8 = 2131165546;

    public static final int VALUE_9 = 2131165547;

    public static final int VALUE_10 = 2131165548;

    public static final int VALUE_11 = 2131165549;

    public static final int VALUE_12 = 2131165550;
  }

  public static final class Drawable {
    private Drawable() {
    }

    /**
     * The thirty-five values rise with gaps between them and no two are equal.
     */
    public static final int VALUE_1 = 2131230788;

    public static final int VALUE_2 = 2131230790;

    public static final int VALUE_3 = 2131230791;

    public static final int VALUE_4 = 2131230797;

    public static final int VALUE_5 = 2131230798;

    public static final int VALUE_6 = 2131230827;

    public static final int VALUE_7 = 2131230855;

    public static final int VALUE_8 = 2131230857;

    public static final int VALUE_9 = 2131230887;

    public static final int VALUE_10 = 2131230935;

    public static final int VALUE_11 = 2131231060;

    public static final int VALUE_12 = 2131231097;

    public static final int VALUE_13 = 2131231098;

    public static final int VALUE_14 = 2131231251;

    public static final int VALUE_15 = 2131231253;

    public static final int VALUE_16 = 2131231525;

    public static final int VALUE_17 = 2131231533;

    public static final int VALUE_18 = 2131231535;

    public static final int VALUE_19 = 2131231741;

    public static final int VALUE_20 = 2131231742;

    public static final int VALUE_21 = 2131231743;

    public static final int VALUE_22 = 2131231744;

    public static final int VALUE_23 = 2131231745;

    public static final int VALUE_24 = 2131231829;

    public static final int VALUE_25 = 2131231836;

    public static final int VALUE_26 = 2131231837;

    public static final int VALUE_27 = 2131232016;

    public static final int VALUE_28 = 2131232072;

    public static final int VALUE_29 = 2131232073;

    public static final int VALUE_30 = 2131232074;

    public static final int VALUE_31 = 2131232076;

    public static final int VALUE_32 = 2131232077;

    public static final int VALUE_33 = 2131232093;

    public static final int VALUE_34 = 2131232095;

    public static final int VALUE_35 = 2131232113;
  }

  public static final class Id {
    private Id() {
    }

    public static final int VALUE_1 = 2131296284;
  }

  public static final class Layout {
    private Layout() {
    }

    /**
     * The six values are consecutive.
     */
    public static final int VALUE_1 = 2131427710;

    public static final int VALUE_2 = 2131427711;

    public static final int VALUE_3 = 2131427712;

    public static final int VALUE_4 = 2131427713;

    public static final int VALUE_5 = 2131427714;

    public static final int VALUE_6 = 2131427715;
  }

  /**
   * Inside R2 the simple name Integer means this class, not java.lang.Integer, so code added to R2
   * must spell the full name to reach the library type.
   */
  public static final class Integer {
    private Integer() {
    }

    public static final int VALUE_1 = 2131690236;
  }

  /**
   * As with Integer, this hides java.lang.String inside R2. VALUE_1 to VALUE_5 are consecutive.
   */
  public static final class String {
    private String() {
    }

    public static final int VALUE_1 = 2131755305;

    public static final int VALUE_2 = 2131755306;

    public static final int VALUE_3 = 2131755307;

    public static final int VALUE_4 = 2131755308;

    public static final int VALUE_5 = 2131755309;

    public static final int VALUE_6 = 2131755480;

    public static final int VALUE_7 = 2131755481;

    public static final int VALUE_8 = 2131755528;
  }

  /**
   * Each INDEX belongs to the nearest ATTRS array above it. Its value restarts at 0 for each array
   * while the name's number keeps counting, so inserting an entry into an array shifts the
   * positions that its INDEX values must match.
   */
  public static final class Styleable {
    private Styleable() {
    }

    /**
     * Values run in ascending order. Position 3 holds Attr.VALUE_1, and 2130903428 lies between
     * Attr.VALUE_13 and Attr.VALUE_14 without being an Attr field.
     */
    public static final int[] ATTRS_1 = {
      16843173, 16843551, 16844359, 2130903083, 2130903428
    };

    /**
     * INDEX_1 to INDEX_5 are positions 0 to 4 of ATTRS_1; for example INDEX_4 is 3 and picks
     * 2130903083.
     */
    public static final int INDEX_1 = 0;

    public static final int INDEX_2 = 1;

    public static final int INDEX_3 = 2;

    public static final int INDEX_4 = 3;

    public static final int INDEX_5 = 4;

    /**
     * Both entries are Attr values, VALUE_13 and VALUE_20, read through INDEX_6 and INDEX_7.
     */
    public static final int[] ATTRS_2 = {
      2130903427, 2130903792
    };

    public static final int INDEX_6 = 0;

    public static final int INDEX_7 = 1;

    /**
     * After one value outside the Attr range come Attr VALUE_14 to VALUE_19 in order, so INDEX_9
     * is 1 and picks 2130903437, which is Attr.VALUE_14.
     */
    public static final int[] ATTRS_3 = {
      16842931, 2130903437, 2130903438, 2130903439, 2130903483, 2130903492, 2130903493
    };

    public static final int INDEX_8 = 0;

    public static final int INDEX_9 = 1;

    public static final int INDEX_10 = 2;

    public static final int INDEX_11 = 3;

    public static final int INDEX_12 = 4;

    public static final int INDEX_13 = 5;

    public static final int INDEX_14 = 6;

    /**
     * The first six entries are Attr VALUE_4 to VALUE_9, and INDEX_21 is 6, which picks the final
     * 2130903335.
     */
    public static final int[] ATTRS_4 = {
      2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334, 2130903335
    };

    public static final int INDEX_15 = 0;

    public static final int INDEX_16 = 1;

    public static final int INDEX_17 = 2;

    public static final int INDEX_18 = 3;

    public static final int INDEX_19 = 4;

    public static final int INDEX_20 = 5;

    public static final int INDEX_21 = 6;

    /**
     * Five values outside the Attr range come first, then Attr VALUE_3, VALUE_10, VALUE_11,
     * VALUE_12 and VALUE_21, so INDEX_27 is 5 and picks Attr.VALUE_3.
     */
    public static final int[] ATTRS_5 = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130903327, 2130903336, 2130903338, 2130903339, 2130903917
    };

    public static final int INDEX_22 = 0;

    public static final int INDEX_23 = 1;

    public static final int INDEX_24 = 2;

    public static final int INDEX_25 = 3;

    public static final int INDEX_26 = 4;

    public static final int INDEX_27 = 5;

    public static final int INDEX_28 = 6;

    public static final int INDEX_29 = 7;

    public static final int INDEX_30 = 8;

    public static final int INDEX_31 = 9;

    /**
     * Twelve ascending entries, none of them Attr values, matched by INDEX_32 to INDEX_43 at
     * positions 0 to 11.
     */
    public static final int[] ATTRS_6 = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050,
      16844051
    };

    public static final int INDEX_32 = 0;

    public static final int INDEX_33 = 1;

    public static final int INDEX_34 = 2;

    public static final int INDEX_35 = 3;

    public static final int INDEX_36 = 4;

    public static final int INDEX_37 = 5;

    public static final int INDEX_38 = 6;

    public static final int INDEX_39 = 7;

    public static final int INDEX_40 = 8;

    public static final int INDEX_41 = 9;

    public static final int INDEX_42 = 10;

    public static final int INDEX_43 = 11;

    /**
     * Its first entry equals the first entry of ATTRS_1, and INDEX_44 and INDEX_45 give its two
     * positions.
     */
    public static final int[] ATTRS_7 = {
      16843173, 16844052
    };

    public static final int INDEX_44 = 0;

    public static final int INDEX_45 = 1;
  }
}
