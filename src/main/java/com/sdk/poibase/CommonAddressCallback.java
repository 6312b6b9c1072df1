/*
 * Callback with one method, invoked when a common address is clicked.
 */
package com.sdk.poibase;

public interface CommonAddressCallback {

    void onCommonAddressClick();
}
