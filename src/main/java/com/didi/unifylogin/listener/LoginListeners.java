package com.didi.unifylogin.listener;

/**
 * Listeners the embedding app hands to the sign-in code.
 */
public class LoginListeners {

    public interface PrivacyStateListener {
        /**
         * The host answers this; ListenerManager holds the listener once the app sets it.
         */
        boolean isPrivacyAgreed();
    }
}
