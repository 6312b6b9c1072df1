package com.didi.sdk.business.core.assistantwindow;

import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProvider;
import com.didi.sdk.business.core.assistantwindow.api.window.WindowEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the assistant window: its state comes from {@link AssistantWindowController}; it shows
 * only while OPEN, and each switch of the dock is tracked.
 */
public final class AssistantWindowManager implements AssistantWindowController.Listener {
    private static final String PAGE = "home";
    private static volatile AssistantWindowManager instance;

    private final List<AssistantWindowProvider.Listener> listeners = new CopyOnWriteArrayList<>();
    private AssistantWindowController controller;
    private AssistantWindowProvider.Listener mainListener;
    private WindowEventListener windowEventListener;
    private volatile int state = AssistantWindowController.Listener.State.CLOSED;
    private volatile int subState = -1;
    private volatile boolean showing;
    private volatile boolean expanded;

    private AssistantWindowManager() {
    }

    public static AssistantWindowManager getInstance() {
        if (instance == null) {
            synchronized (AssistantWindowManager.class) {
                if (instance == null) {
                    AssistantWindowManager manager = new AssistantWindowManager();
                    manager.controller = new AssistantWindowController(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    @Override
    public void onStateChanged(int state, int subState) {
        boolean wasOpen = this.state == AssistantWindowController.Listener.State.OPEN;
        this.state = state;
        this.subState = subState;
        boolean open = state == AssistantWindowController.Listener.State.OPEN;
        if (wasOpen != open) {
            AssistantWindowOmegaUtil.trackDockSwitch(PAGE, String.valueOf(state), String.valueOf(subState));
        }
        if (!open) {
            showing = false;
            expanded = false;
        }
        if (mainListener != null) {
            mainListener.onStateChanged(state, subState);
        }
        for (AssistantWindowProvider.Listener listener : listeners) {
            listener.onStateChanged(state, subState);
        }
    }

    public int getState() {
        return state;
    }

    public int getSubState() {
        return subState;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isEnabled() {
        return state != AssistantWindowController.Listener.State.CLOSED;
    }

    public boolean isAvailable() {
        return state == AssistantWindowController.Listener.State.OPEN;
    }

    public void addListener(AssistantWindowProvider.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AssistantWindowProvider.Listener listener) {
        listeners.remove(listener);
    }

    public void setListener(AssistantWindowProvider.Listener listener) {
        mainListener = listener;
    }

    /** Shows the window when it is available (OPEN); otherwise nothing changes. */
    public void show() {
        if (isAvailable()) {
            showing = true;
        }
    }

    public void hide() {
        showing = false;
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expanding is the driver's click on the dock: tracked and told to the window listener. */
    public void expand() {
        if (!showing) {
            return;
        }
        expanded = true;
        AssistantWindowOmegaUtil.trackDockCheck(PAGE, String.valueOf(state), String.valueOf(subState));
        if (windowEventListener != null) {
            windowEventListener.onWindowClick(state, subState);
        }
    }

    public void collapse() {
        expanded = false;
    }

    public void setWindowEventListener(WindowEventListener listener) {
        windowEventListener = listener;
        controller.setListener(listener);
    }
}
