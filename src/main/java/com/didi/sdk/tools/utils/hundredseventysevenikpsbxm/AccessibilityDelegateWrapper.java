/*
 * Replaces a view's accessibility delegate so that the view sends no accessibility events, adds no
 * node details, and reports every action as handled without performing it. The node provider
 * lookup is the only call passed on to the wrapped delegate, so the constructor argument must not
 * be null or that lookup fails.
 */
package com.didi.sdk.tools.utils.hundredseventysevenikpsbxm;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/*
  Swallows accessibility events and actions; only the node provider is taken from the wrapped delegate.
 */
public class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * Used only by getAccessibilityNodeProvider; every other callback ignores it.
     */
    private final View.AccessibilityDelegate delegate;

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate accessibilityDelegate) {
        this.delegate = accessibilityDelegate;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {

    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {

    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return false;
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {

    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {

    }

    /**
     * Leaves the node info as the framework passed it, without adding this view's details.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {

    }

    /**
     * Returning false stops a child's event from being sent further up through this host.
     */
    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return false;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return delegate.getAccessibilityNodeProvider(host);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Returning true reports the action as performed even though nothing is done, so callers
        // always see success.
        return true;
    }
}
