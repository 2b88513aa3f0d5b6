package cn.com.soltenia.android.furniture;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cn.com.soltenia.android.furniture";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 118;
    public static final String VERSION_NAME = "1.1.8";
}
