// Stand-in for the map engine SDK (no registry serves it): a map view's camera only; updates apply at once, with no rendering.
package com.didi.common.map;

import android.content.Context;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;

public class Map {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Context context;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);

    public Map(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void stopAnimation() {
    }
}
