// Stand-in for the map/navigation engine SDK (no registry serves it): a navigation listener type.
package com.didi.map.navi.listener;

public interface MarkerListener {
}
