package com.didi.sdk.map.mappoiselect.widget;

/** The departure pin's animation callback. */
public class DepartureMarkerView {
    public interface OnAnimationEndListener {
        /**
         * HpDepartureMarker calls this on whatever thread runs its onAnimationEnd().
         */
        void onAnimationEnd();
    }
}
