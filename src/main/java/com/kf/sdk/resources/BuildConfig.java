package com.kf.sdk.resources;

public final class BuildConfig {
  public static final String PACKAGE_NAME = "com.kf.sdk.resources";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "armAll";

  public static final String FLAVOR_NAME = "kfArmAll";

  public static final String APP_PREFIX = "kf";

  public static final String APP_NAME = "kf";

  public static final String CHANNEL = "hh";

  public static final boolean DEBUG = false;
}
