package com.galnetra.tolink_ww;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.galnetra.tolink_ww";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "production";
    public static final int VERSION_CODE = 54;
    public static final String VERSION_NAME = "3.7.2";
}
