package com.didi.nav.sdk.common.navigation;

/**
 * The states that the navigation page's parts report to it.
 */
public interface DiDiNavigationContract {
    /** What a swipe on the touch-to-close area ended in. */
    enum TouchToCloseStatus {
        /**
         * ACTION_UP_CANCEL and ACTION_CANCEL are separate outcomes and must be matched separately.
         */
        ACTION_DOWN, ACTION_UP_EXECUTE, ACTION_UP_CANCEL, ACTION_CANCEL
    }
}
