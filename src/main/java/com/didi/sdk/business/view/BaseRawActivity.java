package com.didi.sdk.business.view;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppEnvironment;

/**
 * The base of the app's pages.
 */
public class BaseRawActivity extends FragmentActivity {

    /** The app's page on top, or null when none is left. */
    public static Activity getTopActivity() {
        // Delegates to AppEnvironment, so callers must handle a null answer.
        return AppEnvironment.getInstance().getTopActivity();
    }
}
