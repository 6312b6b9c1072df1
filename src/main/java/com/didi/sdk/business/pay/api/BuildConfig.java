package com.didi.sdk.business.pay.api;

public final class BuildConfig {
  public static final String variantFlavor = "hh";

  public static final String versionName = "1.0";

  public static final int versionCode = 1;

  public static final boolean debug = false;

  public static final String buildType = "release";

  public static final String apiPackage = "com.didi.sdk.business.pay.api";

  public static final String flavorName = "kfArmAll";

  public static final String appFlavor = "kf";

  public static final String flavor = "armAll";

  public static final String keyPrefix = "kf";
}
