/*
 * Builds a path string that starts with '$' and adds one segment for each of the first count
 * positions. Types 1 and 2 add the bracketed number from vals2, and types 3, 4 and 5 add a dot
 * followed by the vals string. For example, count 2, types {3,1}, vals {"a",null} and vals2 {0,5}
 * give "$.a[5]".
 */
package app.util;

public final class PathBuilder {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    private PathBuilder() {
    }

    /**
     * A count of zero or less returns "$", and every array must hold at least count elements;
     * types 6, 7, 8 and any other value add nothing, and a null vals entry leaves a bare dot.
     */
    public static String buildPath(int count, int[] types, String[] vals, int[] vals2) {
        final StringBuilder builder = new StringBuilder();
        builder.append('$');

        for (int i = 0; i < count; ++i) {
            final int type = types[i];
            switch (type) {
                case TYPE_ONE:
                case TYPE_TWO:
                    builder.append('[');
                    builder.append(vals2[i]);
                    builder.append(']');
                    break;
                case TYPE_THREE:
                case TYPE_FOUR:
                case TYPE_FIVE:
                    builder.append('.');
                    if (vals[i] != null) {
                        builder.append(vals[i]);
                    }
                    break;
            }
        }

        return builder.toString();
    }
}
