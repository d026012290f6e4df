package com.dordenix.club;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dordenix.club";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "root";
  public static final int VERSION_CODE = 145;
  public static final String VERSION_NAME = "3.0.56";
  // Fields from build type: release
  public static final String BASE_URL = "https://service.example";
}
