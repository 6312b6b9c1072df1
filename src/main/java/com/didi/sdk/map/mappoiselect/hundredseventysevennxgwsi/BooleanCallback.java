/*
 * Callback interface delivering one boolean outcome through onResult.
 */
package com.didi.sdk.map.mappoiselect.hundredseventysevennxgwsi;

public interface BooleanCallback {
	void onResult(boolean success);
}
