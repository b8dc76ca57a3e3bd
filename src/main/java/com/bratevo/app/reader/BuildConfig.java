package com.bratevo.app.reader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bratevo.app.reader";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2015;
  public static final String VERSION_NAME = "1.1.0815";
}
