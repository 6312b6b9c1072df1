/*
 * Supplies the value MapInfoManager reports as the provider value.
 */
package com.didi.sdk.map.hundredseventysevenikpsbxm;

public interface MapInfoProvider {

  String getValue();
}
