package com.belravel.dynamicisland;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  // Field from build type: release
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.belravel.dynamicisland";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.0";
}
