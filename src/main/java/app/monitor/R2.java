/*
 * Holds compile-time resource id constants, grouped by resource type, plus styleable attribute
 * arrays and the indexes into them. The names carry their value in hexadecimal: INTEGER_7F09001C
 * is 0x7F09001C, which is 2131296284. The ids of one type share upper bytes, such as 0x7F0B for
 * layout. The styleable arrays reuse many attr values, and each NAME_n constant is just position n
 * in the matching array. Every field is static final, so javac inlines the values into the code
 * that uses them; a change here needs that code rebuilt.
 */
package app.monitor;

/**
 * 资源 ID 常量
 *
 */
@SuppressWarnings("unused")
public final class R2 {

	/**
	 * Like the other nested classes, this one only groups constants of one resource type, here
	 * under 0x7F09.
	 */
	public static final class integer {
		/**
		 * 0x7F090000 is 2131296256; adding 0x1C (28) gives 2131296284.
		 */
		public static final int INTEGER_7F09001C = 2131296284;

		/**
		 * The private constructor stops instantiation, so the class serves only as a namespace.
		 * The same holds for each nested class below.
		 */
		private integer() {
		}
	}

	/**
	 * Seven layout ids in 0x7F0B. The source order (0182 before 0181) differs from numeric order,
	 * which has no effect on lookups by name.
	 */
	public static final class layout {
		public static final int LAYOUT_7F0B0072 = 2131427442;
		public static final int LAYOUT_7F0B017E = 2131427710;
		public static final int LAYOUT_7F0B017F = 2131427711;
		public static final int LAYOUT_7F0B0180 = 2131427712;
		public static final int LAYOUT_7F0B0182 = 2131427714;
		public static final int LAYOUT_7F0B0181 = 2131427713;
		public static final int LAYOUT_7F0B0183 = 2131427715;

		private layout() {
		}
	}

	/**
	 * The two mipmap ids are adjacent, 2131492864 and 2131492865.
	 */
	public static final class mipmap {
		public static final int MIPMAP_7F0C0000 = 2131492864;
		public static final int MIPMAP_7F0C0001 = 2131492865;

		private mipmap() {
		}
	}

	public static final class string {
		public static final int STRING_7F0F02FC = 2131690236;

		private string() {
		}
	}

	/**
	 * The style ids form two runs inside 0x7F10, 0x129 to 0x12D and 0x1D8 to 0x1D9, and the two
	 * runs are interleaved in the source.
	 */
	public static final class style {
		public static final int STYLE_7F100129 = 2131755305;
		public static final int STYLE_7F10012A = 2131755306;
		public static final int STYLE_7F10012B = 2131755307;
		public static final int STYLE_7F10012C = 2131755308;
		public static final int STYLE_7F1001D8 = 2131755480;
		public static final int STYLE_7F10012D = 2131755309;
		public static final int STYLE_7F1001D9 = 2131755481;

		private style() {
		}
	}

	/**
	 * Most of these values reappear in the styleable arrays below. ATTR_7F030215 is the one that
	 * appears in none of them.
	 */
	public static final class attr {

		public static final int ATTR_7F030127 = 2130903335;
		public static final int ATTR_7F03002B = 2130903083;
		public static final int ATTR_7F03011F = 2130903327;
		public static final int ATTR_7F030121 = 2130903329;
		public static final int ATTR_7F030122 = 2130903330;
		public static final int ATTR_7F030124 = 2130903332;
		public static final int ATTR_7F030123 = 2130903331;
		public static final int ATTR_7F030125 = 2130903333;
		public static final int ATTR_7F030126 = 2130903334;
		public static final int ATTR_7F030128 = 2130903336;
		public static final int ATTR_7F03012A = 2130903338;
		public static final int ATTR_7F03012B = 2130903339;
		public static final int ATTR_7F030215 = 2130903573;
		public static final int ATTR_7F030184 = 2130903428;
		public static final int ATTR_7F030236 = 2130903606;
		public static final int ATTR_7F030282 = 2130903682;
		public static final int ATTR_7F03036D = 2130903917;

		private attr() {
		}
	}

	/**
	 * Two adjacent pairs: 0x01B/0x01C and 0x16A/0x16B within 0x7F05.
	 */
	public static final class color {
		public static final int COLOR_7F05001B = 2131034139;
		public static final int COLOR_7F05001C = 2131034140;
		public static final int COLOR_7F05016A = 2131034474;
		public static final int COLOR_7F05016B = 2131034475;

		private color() {
		}
	}

	/**
	 * Two runs within 0x7F06: 0x054 to 0x05A, and 0x0CC to 0x0DA.
	 */
	public static final class dimen {
		public static final int DIMEN_7F0600CD = 2131099853;
		public static final int DIMEN_7F060054 = 2131099732;
		public static final int DIMEN_7F060055 = 2131099733;
		public static final int DIMEN_7F060056 = 2131099734;
		public static final int DIMEN_7F060057 = 2131099735;
		public static final int DIMEN_7F060059 = 2131099737;
		public static final int DIMEN_7F060058 = 2131099736;
		public static final int DIMEN_7F06005A = 2131099738;
		public static final int DIMEN_7F0600CC = 2131099852;
		public static final int DIMEN_7F0600CE = 2131099854;
		public static final int DIMEN_7F0600CF = 2131099855;
		public static final int DIMEN_7F0600D0 = 2131099856;
		public static final int DIMEN_7F0600D2 = 2131099858;
		public static final int DIMEN_7F0600D1 = 2131099857;
		public static final int DIMEN_7F0600D3 = 2131099859;
		public static final int DIMEN_7F0600D4 = 2131099860;
		public static final int DIMEN_7F0600D6 = 2131099862;
		public static final int DIMEN_7F0600D5 = 2131099861;
		public static final int DIMEN_7F0600D7 = 2131099863;
		public static final int DIMEN_7F0600D9 = 2131099865;
		public static final int DIMEN_7F0600D8 = 2131099864;
		public static final int DIMEN_7F0600DA = 2131099866;

		private dimen() {
		}
	}

	/**
	 * Twelve contiguous ids, 0x163 through 0x16E within 0x7F07. They are declared out of order.
	 */
	public static final class drawable {
		public static final int DRAWABLE_7F07016B = 2131165547;
		public static final int DRAWABLE_7F070163 = 2131165539;
		public static final int DRAWABLE_7F070164 = 2131165540;
		public static final int DRAWABLE_7F070165 = 2131165541;
		public static final int DRAWABLE_7F070166 = 2131165542;
		public static final int DRAWABLE_7F070168 = 2131165544;
		public static final int DRAWABLE_7F070167 = 2131165543;
		public static final int DRAWABLE_7F070169 = 2131165545;
		public static final int DRAWABLE_7F07016A = 2131165546;
		public static final int DRAWABLE_7F07016C = 2131165548;
		public static final int DRAWABLE_7F07016D = 2131165549;
		public static final int DRAWABLE_7F07016E = 2131165550;

		private drawable() {
		}
	}

	/**
	 * The ids are not contiguous, and field order is unrelated to value order, so look them up by
	 * name rather than by position.
	 */
	public static final class id {

		public static final int ID_7F080022 = 2131230754;
		public static final int ID_7F08001A = 2131230746;
		public static final int ID_7F08001B = 2131230747;
		public static final int ID_7F08001C = 2131230748;
		public static final int ID_7F08001D = 2131230749;
		public static final int ID_7F08001F = 2131230751;
		public static final int ID_7F08001E = 2131230750;
		public static final int ID_7F080020 = 2131230752;
		public static final int ID_7F080021 = 2131230753;
		public static final int ID_7F080023 = 2131230755;
		public static final int ID_7F080024 = 2131230756;
		public static final int ID_7F080025 = 2131230757;
		public static final int ID_7F080027 = 2131230759;
		public static final int ID_7F080026 = 2131230758;
		public static final int ID_7F080028 = 2131230760;
		public static final int ID_7F080029 = 2131230761;
		public static final int ID_7F08002B = 2131230763;
		public static final int ID_7F08002A = 2131230762;
		public static final int ID_7F08002C = 2131230764;
		public static final int ID_7F080031 = 2131230769;
		public static final int ID_7F08002E = 2131230766;
		public static final int ID_7F08002D = 2131230765;
		public static final int ID_7F08002F = 2131230767;
		public static final int ID_7F080030 = 2131230768;
		public static final int ID_7F080033 = 2131230771;
		public static final int ID_7F080032 = 2131230770;
		public static final int ID_7F080034 = 2131230772;
		public static final int ID_7F080036 = 2131230774;
		public static final int ID_7F080035 = 2131230773;
		public static final int ID_7F080037 = 2131230775;
		public static final int ID_7F080038 = 2131230776;
		public static final int ID_7F0800C6 = 2131230918;
		public static final int ID_7F080046 = 2131230790;
		public static final int ID_7F080039 = 2131230777;
		public static final int ID_7F08003A = 2131230778;
		public static final int ID_7F080044 = 2131230788;
		public static final int ID_7F080047 = 2131230791;
		public static final int ID_7F08004D = 2131230797;
		public static final int ID_7F08006B = 2131230827;
		public static final int ID_7F08004E = 2131230798;
		public static final int ID_7F080087 = 2131230855;
		public static final int ID_7F0800A7 = 2131230887;
		public static final int ID_7F080213 = 2131231251;
		public static final int ID_7F080179 = 2131231097;
		public static final int ID_7F080154 = 2131231060;
		public static final int ID_7F08017A = 2131231098;
		public static final int ID_7F080215 = 2131231253;
		public static final int ID_7F080217 = 2131231255;
		public static final int ID_7F080218 = 2131231256;
		public static final int ID_7F080219 = 2131231257;
		public static final int ID_7F08032D = 2131231533;
		public static final int ID_7F08032F = 2131231535;
		public static final int ID_7F0803FE = 2131231742;
		public static final int ID_7F0803FF = 2131231743;
		public static final int ID_7F080400 = 2131231744;
		public static final int ID_7F080401 = 2131231745;
		public static final int ID_7F08045C = 2131231836;
		public static final int ID_7F08053C = 2131232060;
		public static final int ID_7F08045D = 2131231837;
		public static final int ID_7F08053D = 2131232061;
		public static final int ID_7F08053E = 2131232062;
		public static final int ID_7F080216 = 2131231254;
		public static final int ID_7F080542 = 2131232066;
		public static final int ID_7F080543 = 2131232067;
		public static final int ID_7F080546 = 2131232070;
		public static final int ID_7F080547 = 2131232071;
		public static final int ID_7F08054B = 2131232075;
		public static final int ID_7F08054A = 2131232074;
		public static final int ID_7F080548 = 2131232072;
		public static final int ID_7F08055F = 2131232095;
		public static final int ID_7F080781 = 2131232641;
		public static final int ID_7F08053F = 2131232063;
		public static final int ID_7F08054C = 2131232076;
		public static final int ID_7F08054D = 2131232077;
		public static final int ID_7F08055D = 2131232093;
		public static final int ID_7F080549 = 2131232073;
		public static final int ID_7F080541 = 2131232065;

		private id() {
		}

	}

	/**
	 * Each array lists attribute ids in ascending order. Keep it sorted: obtainStyledAttributes
	 * expects sorted ids. Each index constant also points at a fixed slot, so moving an entry
	 * silently changes which attribute an index selects. For example, CARD_ATTRS[CARD_ATTRS_9] is
	 * 2130903917, the value of ATTR_7F03036D.
	 */
	public static final class styleable {
		/**
		 * BANNER indexes 0 to 4 cover the five entries of BANNER_ATTRS.
		 */
		public static final int BANNER_ATTRS_4 = 4;
		public static final int CHROME_ATTRS_0 = 0;
		public static final int CHROME_ATTRS_1 = 1;
		public static final int BANNER_ATTRS_1 = 1;
		public static final int BANNER_ATTRS_0 = 0;
		public static final int BANNER_ATTRS_2 = 2;
		public static final int BANNER_ATTRS_3 = 3;
		public static final int TAB_ATTRS_0 = 0;
		public static final int TAB_ATTRS_1 = 1;
		public static final int TAB_ATTRS_3 = 3;
		public static final int TAB_ATTRS_2 = 2;
		public static final int TAB_ATTRS_4 = 4;
		public static final int TAB_ATTRS_5 = 5;
		public static final int TAB_ATTRS_6 = 6;
		/**
		 * CARD indexes 0 to 9 cover the ten entries of CARD_ATTRS.
		 */
		public static final int CARD_ATTRS_0 = 0;
		public static final int CARD_ATTRS_5 = 5;
		public static final int CARD_ATTRS_2 = 2;
		public static final int CARD_ATTRS_1 = 1;
		public static final int CARD_ATTRS_3 = 3;
		public static final int CARD_ATTRS_4 = 4;
		public static final int CARD_ATTRS_7 = 7;
		public static final int CARD_ATTRS_6 = 6;
		public static final int CARD_ATTRS_8 = 8;
		public static final int CARD_ATTRS_9 = 9;
		/**
		 * FRAME indexes 0 to 11 cover the twelve entries of FRAME_ATTRS.
		 */
		public static final int FRAME_ATTRS_0 = 0;
		public static final int FRAME_ATTRS_1 = 1;
		public static final int FRAME_ATTRS_5 = 5;
		public static final int FRAME_ATTRS_2 = 2;
		public static final int FRAME_ATTRS_3 = 3;
		public static final int FRAME_ATTRS_4 = 4;
		public static final int FRAME_ATTRS_6 = 6;
		public static final int FRAME_ATTRS_7 = 7;
		public static final int FRAME_ATTRS_9 = 9;
		public static final int FRAME_ATTRS_8 = 8;
		public static final int FRAME_ATTRS_10 = 10;
		public static final int FRAME_ATTRS_11 = 11;
		public static final int LINE_ATTRS_1 = 1;
		public static final int LINE_ATTRS_0 = 0;

		/**
		 * Consists of ATTR_7F030236 and ATTR_7F030282, so CHROME_ATTRS_1 selects 2130903682.
		 */
		public static final int[] CHROME_ATTRS = {2130903606, 2130903682};


		/**
		 * Three ids not declared in attr come first because they are smaller. Then come
		 * ATTR_7F03002B and ATTR_7F030184, so BANNER_ATTRS_3 selects 2130903083.
		 */
		public static final int[] BANNER_ATTRS = {16843173, 16843551, 16844359, 2130903083, 2130903428};

		/**
		 * Indexes 0 to 6 map straight onto ATTR_7F030121 through ATTR_7F030127;
		 * TAB_ATTRS[TAB_ATTRS_6] is 2130903335.
		 */
		public static final int[] TAB_ATTRS = {2130903329, 2130903330, 2130903331, 2130903332, 2130903333,
				2130903334, 2130903335};


		/**
		 * Five ids not in attr fill indexes 0 to 4. Indexes 5 to 9 hold ATTR_7F03011F,
		 * ATTR_7F030128, ATTR_7F03012A, ATTR_7F03012B and ATTR_7F03036D.
		 */
		public static final int[] CARD_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903327,
				2130903336, 2130903338, 2130903339, 2130903917};

		/**
		 * None of these twelve values is declared in attr above.
		 */
		public static final int[] FRAME_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
				16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

		/**
		 * Its first value, 16843173, is also BANNER_ATTRS[0], so LINE_ATTRS_0 and BANNER_ATTRS_0
		 * select the same attribute id in different arrays.
		 */
		public static final int[] LINE_ATTRS = {16843173, 16844052};


	}

}
