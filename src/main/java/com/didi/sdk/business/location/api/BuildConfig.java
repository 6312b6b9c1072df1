package com.didi.sdk.business.location.api;

public final class BuildConfig {
  public static final String abiFlavor = "armAll";

  public static final String appFlavor = "kf";

  public static final boolean debug = false;

  public static final String buildType = "release";

  public static final String apiPackage = "com.didi.sdk.business.location.api";

  public static final String flavorName = "kfArmAll";

  public static final String variantFlavor = "hh";

  public static final String keyPrefix = "kf";
}
