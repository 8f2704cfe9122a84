package com.melmero.smartparcel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melmero.smartparcel";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 737;
  public static final String VERSION_NAME = "5.6.0";
}
