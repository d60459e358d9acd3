package com.solvoza.passenger;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solvoza.passenger";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "HHChuxingPassenger";
  public static final int VERSION_CODE = 115;
  public static final String VERSION_NAME = "1.1.5";
  public static final String API_PATH = "primary";
}
