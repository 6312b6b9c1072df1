package com.didi.sdk.business.core.assistantwindow.api;

import com.didi.sdk.business.core.assistantwindow.api.window.WindowEventListener;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * The assistant window (the floating dock) as other parts reach it through the service loader.
 */
@ServiceInterface
public interface AssistantWindowProvider {
    boolean isShowing();

    /**
     * In AssistantWindowManager, enabled means any state but CLOSED, and available means only
     * OPEN.
     */
    boolean isEnabled();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void show();

    boolean isExpanded();

    void hide();

    void setListener(Listener listener);

    boolean isAvailable();

    void expand();

    void collapse();

    /**
     * There is a single window event listener; in AssistantWindowManager a later call replaces it.
     */
    void setWindowEventListener(WindowEventListener listener);

    /** Hears the window's state (CLOSED, OPEN, HIDDEN, ANIMATING) and its sub-state. */
    interface Listener {
        void onStateChanged(int state, int subState);
    }
}
