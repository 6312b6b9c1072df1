package com.didi.sdk.map.common;

/**
 * Fields from the generated android module.
 *
 * <p>This class may be used at runtime to determine if the artifact was built in debug mode.
 *
 * <p>Fully-qualified class name: {@code com.didi.sdk.map.common.BuildConfig}
 */
public final class BuildConfig {

  /** Artifact build type. */
  public static final String BUILD_TYPE = "release";

  public static final String PACKAGE_NAME = "com.didi.sdk.map.common";

  /**
   * Artifact debug mode. This is {@code true} for artifacts compiled in debug mode and {@code false}
   * for production (aka release) artifacts.
   */
  public static final boolean IS_DEBUG = false;

  public static final boolean IS_BETA = false;

  public static final String POI_SERVICE_URL = "https://poi.map.example/poiservice";
}
