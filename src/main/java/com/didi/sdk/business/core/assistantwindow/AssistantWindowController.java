/*
 * Tracks what the assistant window should show and reports every change to a single listener as a
 * state plus a sub-state. State comes from three sources: start-off and end-off callbacks from
 * OnlineStateManager, activity create and destroy callbacks for window-hiding and serving
 * activities, and updateState, which recomputes it from the current serving, the top activity and
 * the online flag. Sub-state comes separately from a WindowStateWatcher. setState and setSubState
 * both notify with the pair even when the value has not changed.
 */
package com.didi.sdk.business.core.assistantwindow;

import android.app.Activity;
import android.os.Bundle;

import com.didi.sdk.business.api.ActivityStackManager;
import com.didi.sdk.business.api.AppEnvironment;
import com.didi.sdk.business.api.SimpleActivityLifecycleCallbacks;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.assistantwindow.widget.WindowStateWatcher;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AssistantWindowController implements OnlineStateBusinessServiceProvider.StartOffListener,
        OnlineStateBusinessServiceProvider.EndOffListener {

    private final Listener listener;

    @Listener.State
    private int state = Listener.State.CLOSED;
    /**
     * Kept apart from state; each setState call passes along the latest value.
     */
    private int subState = -1;

    private WindowStateWatcher assistantWindow;

    public AssistantWindowController(Listener listener) {
        this.listener = listener;
        // With a null listener nothing is registered and assistantWindow stays null, so state
        // stays CLOSED and setListener does nothing.
        if (listener != null) {
            // Runs before any registration, so the listener gets its first callback from inside
            // this constructor with subState -1.
            updateState();
            OnlineStateManager.getInstance()
                    .addListener(this);
            registerActivityCallbacks();
            assistantWindow = new WindowStateWatcher(i -> {
                AssistantWindowController.this.setSubState(i);
            });
        }
    }

    @Override
    public void onStartOff(boolean isForOnline, Bundle params) {
        // Any start-off opens the window; isForOnline and params are not read.
        setState(Listener.State.OPEN);
    }

    @Override
    public void onEndOff(boolean isForOnline, Bundle params) {
        // Any end-off closes the window, whatever isForOnline holds.
        setState(Listener.State.CLOSED);
    }

    @Listener.State
    public int getState() {
        return state;
    }

    /**
     * Order of precedence: a current serving gives ANIMATING, otherwise a window-hiding top
     * activity gives HIDDEN, otherwise online gives OPEN, otherwise CLOSED. For example, offline
     * with no serving and an ordinary top activity gives CLOSED; the same but online gives OPEN.
     */
    public void updateState() {
        if (ServingManager.getInstance().getServingService().getCurrentServing() != null) {
            setState(Listener.State.ANIMATING);
        } else {
            if (ActivityStackManager.getInstance().isWindowHidingActivity(
                    AppEnvironment.getInstance().getTopActivity())) {
                setState(Listener.State.HIDDEN);
            } else {
                if (OnlineStateManager.getInstance().isOnline()) {
                    setState(Listener.State.OPEN);
                } else {
                    setState(Listener.State.CLOSED);
                }
            }
        }
    }

    /**
     * Forwards to the watcher, so it has an effect only when the controller was built with a
     * non-null listener.
     */
    public void setListener(com.didi.sdk.business.core.assistantwindow.api.window.WindowEventListener windowListener) {
        if (assistantWindow != null) {
            assistantWindow.setWindowEventListener(windowListener);
        }
    }

    /**
     * Notifies with whatever subState was stored last.
     */
    private void setState(@Listener.State int state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state, subState);
        }
    }

    /**
     * Notifies with the current state unchanged, so a sub-state report never moves the main state.
     */
    private void setSubState(int subState) {
        this.subState = subState;
        if (listener != null) {
            listener.onStateChanged(state, subState);
        }
    }

    private void registerActivityCallbacks() {
        AppEnvironment.getInstance().getApplication().registerActivityLifecycleCallbacks(
                new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A window-hiding activity takes priority over a serving activity; any other
                // activity leaves the state as it is.
                if (ActivityStackManager.getInstance()
                        .isWindowHidingActivity(activity)) {
                    AssistantWindowController.this.setState(Listener.State.HIDDEN);
                } else if (ActivityStackManager.getInstance()
                        .isServingActivity(activity)) {
                    AssistantWindowController.this.setState(Listener.State.ANIMATING);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroying either kind recomputes the state from current conditions instead of
                // undoing the earlier change, so a serving still in progress keeps it ANIMATING.
                if (ActivityStackManager.getInstance().isWindowHidingActivity(activity)
                        || ActivityStackManager.getInstance().isServingActivity(activity)) {
                    AssistantWindowController.this.updateState();
                }
            }
        });
    }

    public interface Listener {

        /**
         * Kept at runtime and used both to hold the four state values and to mark the fields and
         * parameters that carry them.
         */
        @Retention(RetentionPolicy.RUNTIME)
        @interface State {
            int CLOSED = 0;
            int OPEN = 1;
            int HIDDEN = 2;
            int ANIMATING = 3;
        }

        /**
         * @param subState -1 until the window watcher reports a value
         */
        void onStateChanged(@State int state, int subState);
    }
}
