package com.quiz.schoolbus;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quiz.schoolbus";
    public static final String BUILD_TYPE = "release";
    // Field from default config.
    public static final int VERSION_CODE = 3;
    // Field from default config.
    public static final String VERSION_NAME = "1.2";
}
