package com.didi.safety.god;

public final class BuildConfig {
  public static final String brand = "didi";

  public static final boolean debug = false;

  public static final String buildType = "release";

  public static final String packageName = "com.didi.safety.god";

  @Deprecated
  public static final String legacyPackageName = "com.didi.safety.god";

  public static final int versionCode = 1;

  public static final String versionName = "5.1.49.65";

  public static final String sdkVersion = "5.1.49.65";
}
