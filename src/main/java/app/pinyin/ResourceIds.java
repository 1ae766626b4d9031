/*
 * Holds a single integer constant in a nested holder class that cannot be instantiated.
 */
package app.pinyin;

public final class ResourceIds
{
    private ResourceIds()
    {
    }

    public static final class StyleIds
    {
        public static final int STYLE_ID = 2131689566;

        private StyleIds()
        {
        }
    }
}
