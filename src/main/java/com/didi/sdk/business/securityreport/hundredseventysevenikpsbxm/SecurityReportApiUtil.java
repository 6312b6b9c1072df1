/*
 * Final class whose only constructor is private, so it cannot be instantiated and declares no
 * other members.
 */
package com.didi.sdk.business.securityreport.hundredseventysevenikpsbxm;

public final class SecurityReportApiUtil {
  private SecurityReportApiUtil() {
  }
}
