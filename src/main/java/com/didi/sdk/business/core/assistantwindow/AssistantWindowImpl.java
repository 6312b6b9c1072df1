/*
 * Service-provider binding for AssistantWindowProvider that hands each call unchanged to the
 * AssistantWindowManager singleton and returns its results as they are. It keeps no state of its
 * own, so listener storage, visibility and availability all depend on the manager.
 */
package com.didi.sdk.business.core.assistantwindow;

import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registers this class with the service-provider lookup under the AssistantWindowProvider
 * interface.
 */
@ServiceProvider(value = AssistantWindowProvider.class)
public class AssistantWindowImpl implements AssistantWindowProvider {
    @Override
    public boolean isShowing() {
        return AssistantWindowManager.getInstance().isShowing();
    }

    @Override
    public boolean isEnabled() {
        return AssistantWindowManager.getInstance().isEnabled();
    }

    @Override
    public void addListener(AssistantWindowProvider.Listener listener) {
        AssistantWindowManager.getInstance().addListener(listener);
    }

    @Override
    public void removeListener(AssistantWindowProvider.Listener listener) {
        AssistantWindowManager.getInstance().removeListener(listener);
    }

    @Override
    public void show() {
        AssistantWindowManager.getInstance().show();
    }

    @Override
    public boolean isExpanded() {
        return AssistantWindowManager.getInstance().isExpanded();
    }

    @Override
    public void hide() {
        AssistantWindowManager.getInstance().hide();
    }

    @Override
    public void setListener(AssistantWindowProvider.Listener listener) {
        AssistantWindowManager.getInstance().setListener(listener);
    }

    @Override
    public boolean isAvailable() {
        return AssistantWindowManager.getInstance().isAvailable();
    }

    @Override
    public void expand() {
        AssistantWindowManager.getInstance().expand();
    }

    @Override
    public void collapse() {
        AssistantWindowManager.getInstance().collapse();
    }

    @Override
    public void setWindowEventListener(com.didi.sdk.business.core.assistantwindow.api.window.WindowEventListener listener) {
        AssistantWindowManager.getInstance().setWindowEventListener(listener);
    }
}
