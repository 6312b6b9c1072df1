/*
 * Holds fixed build flags for the driver app: debug off, release build type, and its application
 * id.
 */
package com.peltelin.driver;

public final class DriverBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peltelin.driver";
  public static final String BUILD_TYPE = "release";
}
