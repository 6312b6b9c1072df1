package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * The toggle service's callback types.
 */
public interface ToggleServiceProvider {

    /** Hears a toggle's new state. */
    interface OnToggleChangedListener {
        /**
         * Receives the toggle after it changed; its new state is read from it.
         */
        void onToggleChanged(IToggle toggle);
    }
}
