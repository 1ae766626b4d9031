package app.pinyin;

public final class BuildConfig
{
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.github.promeg.tinypinyin.android.asset.lexicons";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "2.0.3";
    public static final int VERSION_CODE = 4;
}
