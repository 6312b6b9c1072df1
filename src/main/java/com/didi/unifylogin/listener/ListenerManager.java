package com.didi.unifylogin.listener;

/**
 * Holds the listeners the embedding app sets.
 */
public class ListenerManager {
    private static LoginListeners.PrivacyStateListener privacyStateListener;

    /**
     * Null until the app sets one; setting again replaces the listener.
     */
    public static LoginListeners.PrivacyStateListener getPrivacyStateListener() {
        return privacyStateListener;
    }

    public static void setPrivacyStateListener(LoginListeners.PrivacyStateListener listener) {
        privacyStateListener = listener;
    }
}
