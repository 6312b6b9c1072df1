// Stand-in for the map/navigation engine SDK (no registry serves it): the map view (an empty container here; the renderer is not rebuilt).
package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }
}
