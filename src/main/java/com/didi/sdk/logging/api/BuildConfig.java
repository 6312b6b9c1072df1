package com.didi.sdk.logging.api;

/**
 * Fields from the generated android module.
 *
 * <p>This class may be used at runtime to determine if the artifact was built in debug mode.
 *
 * <p>Fully-qualified class name: {@code com.didi.sdk.logging.api.BuildConfig}
 */
public final class BuildConfig {

  /** Artifact build type. */
  public static final String BUILD_TYPE = "release";

  /** Artifact name. */
  public static final String APPLICATION_ID = "com.didi.sdk.logging.api";

  /**
   * Artifact debug mode. This is {@code true} for artifacts compiled in debug mode and {@code false}
   * for production (aka release) artifacts.
   */
  public static final boolean DEBUG = false;

  /** Artifact flavor. */
  public static final String FLAVOR = "";

  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.logging.api";

  /** Android version code. */
  public static final int VERSION_CODE = 1;

  /** Android version name. */
  public static final String VERSION_NAME = "15.0.11";
}
