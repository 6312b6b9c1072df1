package com.didi.safety.god.business_protocol;

public final class BuildConfig {
  public static final String brand = "";

  public static final boolean debug = false;

  public static final String buildType = "release";

  public static final String packageName = "com.didi.safety.god.business_protocol";

  @Deprecated
  public static final String legacyPackageName = "com.didi.safety.god.business_protocol";

  public static final int versionCode = -1;

  public static final String versionName = "";

  public static final String sdkVersion = "2.0.8.37";
}
