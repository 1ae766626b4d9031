/*
 * Groups integer constants by kind into nested holder classes, each with a private constructor so
 * none can be instantiated. The styleable group pairs an array of attribute values with index
 * constants into that array.
 */
package app.wheel;

/**
 * Resource ids of the wheel view library.
 */
public final class WheelResources
{
    private WheelResources()
    {
    }

    public static final class ColorIds
    {
        /**
         * Assigned in the static block below instead of inline, so it is not a compile-time
         * constant, and code that uses it reads the field from this class at run time instead of
         * inlining the value.
         */
        public static final int COLOR_1;
        public static final int COLOR_2 = 2131099868;
        public static final int COLOR_3 = 2131099869;
        public static final int COLOR_4 = 2131099870;
        public static final int COLOR_5 = 2131099871;

        static
        {
            COLOR_1 = 2131099867;
        }

        private ColorIds()
        {
        }
    }

    public static final class StyleIds
    {
        /**
         * Has the same value as the style constant in the pinyin ResourceIds class.
         */
        public static final int STYLE_1 = 2131689566;

        private StyleIds()
        {
        }
    }

    public static final class DimenIds
    {
        public static final int DIMEN_0 = 2131034486;
        public static final int DIMEN_1 = 2131034478;
        public static final int DIMEN_2 = 2131034479;
        public static final int DIMEN_3 = 2131034480;
        public static final int DIMEN_4 = 2131034481;
        public static final int DIMEN_6 = 2131034483;
        public static final int DIMEN_5 = 2131034482;
        public static final int DIMEN_7 = 2131034484;
        public static final int DIMEN_8 = 2131034485;

        private DimenIds()
        {
        }
    }

    public static final class AttrIds
    {
        public static final int ATTR_1 = 2130903942;
        public static final int ATTR_2 = 2130903943;
        public static final int ATTR_3 = 2130903944;
        public static final int ATTR_4 = 2130903945;
        public static final int ATTR_6 = 2130903947;
        public static final int ATTR_5 = 2130903946;

        private AttrIds()
        {
        }
    }

    public static final class DrawableIds
    {
        public static final int DRAWABLE_1 = 2131230871;
        public static final int DRAWABLE_2 = 2131231525;
        public static final int DRAWABLE_3 = 2131231829;

        private DrawableIds()
        {
        }
    }

    public static final class StyleableIds
    {
        /**
         * Each index selects an entry of ATTRS in declared order. ATTRS[INDEX_5] is 2130903947,
         * the same value as AttrIds.ATTR_6, so INDEX_k lines up with ATTR_(k+1).
         */
        public static final int INDEX_0 = 0;
        public static final int INDEX_1 = 1;
        public static final int INDEX_2 = 2;
        public static final int INDEX_4 = 4;
        public static final int INDEX_3 = 3;
        public static final int INDEX_5 = 5;
        /**
         * The six values run in ascending order and match the AttrIds constants one for one.
         */
        public static final int[] ATTRS = new int[]
        {
            2130903942,
            2130903943,
            2130903944,
            2130903945,
            2130903946,
            2130903947
        };

        private StyleableIds()
        {
        }
    }
}
