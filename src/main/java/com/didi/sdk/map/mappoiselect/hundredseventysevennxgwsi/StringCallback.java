/*
 * Callback reporting a string value on success, or a message on failure or cancellation.
 */
package com.didi.sdk.map.mappoiselect.hundredseventysevennxgwsi;

public interface StringCallback {
   void onSuccess(String value);

   void onFail(String msg);

   void onCancel(String msg);
}
