package com.dorvavan.docbaonet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorvavan.docbaonet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baonet";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "99.1";
}
