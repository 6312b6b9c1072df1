// Stand-in for the map/navigation engine SDK (no registry serves it): the map object (draws nothing here).
package com.didi.map.outer.map;

public class DidiMap {
    public interface MapCallback {
        void onMapReady(DidiMap map);
    }
}
