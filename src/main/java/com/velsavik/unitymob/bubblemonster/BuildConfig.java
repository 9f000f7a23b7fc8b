package com.velsavik.unitymob.bubblemonster;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velsavik.unitymob.bubblemonster";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 102070185;
    public static final String VERSION_NAME = "1.2.7.0185";
    // Fields from build type: release
    public static final boolean DEBUG_STATE = false;
}
