/*
 * Callback that receives a string key, the activity involved and an integer choice.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityActionListener {

    void onAction(String key, Activity activity, int which);
}
