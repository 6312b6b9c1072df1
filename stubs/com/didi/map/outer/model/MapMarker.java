// Stand-in for the map/navigation engine SDK (no registry serves it): a map overlay/state type that the navigation interfaces name.
package com.didi.map.outer.model;

public class MapMarker {
}
