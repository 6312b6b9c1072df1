package com.didi.hawiinav.outer.navigation;

import android.content.Context;

import com.didi.hawiinav.common.utils.NaviConfig;
import com.didi.hawiinav.location.NaviRecorder;
import com.didi.navi.outer.navigation.NaviRoute;

/**
 * The navigation session: the route it follows and, while recording is on, the recorder that
 * replays broadcast routes and tracks into it.
 */
public class NavigationWrapper_V2 {
    private final Context context;
    private NaviRecorder recorder;
    /**
     * Volatile, so a route set on one thread is seen by readers on another.
     */
    private volatile NaviRoute currentRoute;

    public NavigationWrapper_V2(Context context) {
        // Holds the application context, so the session and its recorder keep no activity alive.
        this.context = context.getApplicationContext();
    }

    public void startNavi() {
        // A recorder is made only if recording is on at start. A second start reuses it, and
        // turning recording off later does not stop it.
        if (NaviConfig.isRecordEnabled() && recorder == null) {
            recorder = new NaviRecorder(context, this);
        }
    }

    public void stopNavi() {
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    public void changeNavRoute(NaviRoute route) {
        currentRoute = route;
    }

    public NaviRoute getCurrentRoute() {
        return currentRoute;
    }
}
