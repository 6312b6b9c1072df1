/*
 * Listener that is given the Fragment itself whenever that fragment is shown or hidden.
 */
package com.sdk.poibase;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityListener {
    void onFragmentShown(Fragment fragment);
    void onFragmentHidden(Fragment fragment);
}
