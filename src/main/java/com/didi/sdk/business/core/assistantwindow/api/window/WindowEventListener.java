package com.didi.sdk.business.core.assistantwindow.api.window;

/**
 * Hears what the driver does with the assistant window.
 */
public interface WindowEventListener {
    /**
     * AssistantWindowManager calls this only from expand() while the window is showing, passing
     * the state at that moment.
     */
    void onWindowClick(int state, int subState);
}
