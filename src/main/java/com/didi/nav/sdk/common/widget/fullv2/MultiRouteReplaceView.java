/*
 * Declares the contract for a view that offers a switch between an old and a new route. Callers
 * show a route dialog whose outcome comes back through ResultCallback, register click listeners
 * for the confirm, cancel, old-route and new-route actions, and read both route ids. They also
 * push route, road and traffic details, toggle a route tip sized to the screen height, and query
 * or end the showing state.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.view.View;

import com.didi.navi.outer.navigation.DynamicRouteListener;

/**
 * 多路线替换视图
 */
public interface MultiRouteReplaceView extends com.didi.nav.sdk.common.widget.full.RouteReplaceView {

    String VOICE_CONFIRM = "voice_confirm";
    String CONFIRM = "confirm";
    String OTHER = "other";
    long TIMEOUT = 13000;
    String VOICE_CANCEL = "voice_cancel";
    String CANCEL = "cancel";
    String AUTO = "auto";

    /**
     * The result of the dialog is delivered through callback, and newRouteId identifies the
     * candidate route.
     */
    void showRouteDialog(int mCurrentRouteTimeDistance,
                         ResultCallback callback, boolean isNewRouteNotify,
                         boolean isOldRouteNotify, long newRouteId);

    void setSureClickListener(View.OnClickListener listener);

    void setCancelClickListener(View.OnClickListener listener);

    void setClickOldRouteClickListener(View.OnClickListener listener);

    void setClickNewRouteClickListener(View.OnClickListener listener);

    interface ResultCallback {
        /**
         * Receives one boolean outcome, isForceYaw, when the dialog resolves.
         */
        void onResult(boolean isForceYaw);
    }

    long getNewRouteId();

    long getOldRouteId();

    void setHighLightByRouteId(final String trafficText);

    void showRouteInfo(long oldRoutePassId, final String currentRoadName,
                       int allRestLength, int allNodeLength, int restRouteLength, final DynamicRouteListener.TextParam trafficText,
                       boolean isNewRouteNotify, boolean isOldRouteNotify, final int screenHeight);
    void updateRouteTip(boolean visible, int screenHeight);

    boolean isShowing();

    void onDismiss();
}
