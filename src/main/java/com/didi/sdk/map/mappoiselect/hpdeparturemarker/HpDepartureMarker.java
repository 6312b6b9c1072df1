package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

/** The departure pin; tells its listener when its drop animation ends. */
public class HpDepartureMarker {
    private DepartureMarkerView.OnAnimationEndListener listener;

    public void setOnAnimationEndListener(DepartureMarkerView.OnAnimationEndListener listener) {
        this.listener = listener;
    }

    public void onAnimationEnd() {
        // With no listener, the end is dropped. A later setter call replaces the earlier listener.
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }
}
