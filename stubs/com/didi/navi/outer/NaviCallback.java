// Stand-in for the map/navigation engine SDK (no registry serves it): a navigation callback.
package com.didi.navi.outer;

public interface NaviCallback {
}
