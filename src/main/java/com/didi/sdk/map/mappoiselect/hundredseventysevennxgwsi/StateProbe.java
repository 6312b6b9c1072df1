/*
 * Exposes two boolean queries, ready and enabled, for callers to poll.
 */
package com.didi.sdk.map.mappoiselect.hundredseventysevennxgwsi;

public interface StateProbe {
   boolean isReady();

   boolean isEnabled();
}
