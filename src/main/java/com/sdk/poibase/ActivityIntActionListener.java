/*
 * Callback that receives a request code, a result code and the activity involved.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityIntActionListener {

    void onAction(int requestCode, int resultCode, Activity activity);
}
