/*
 * Final class whose only constructor is private, so it cannot be instantiated and declares no
 * other members.
 */
package com.didi.sdk.business.hundredseventysevenikpsbxm.hundredseventysevenikpsbxm;

public final class AppConfigUtil {
  private AppConfigUtil() {
  }
}
