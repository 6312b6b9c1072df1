package com.didi.nav.sdk.common.widget.full;

/**
 * A view that offers a new route in place of the current one.
 */
public interface RouteReplaceView {
}
