// Stand-in for the map/navigation engine SDK (no registry serves it): a navigation type that the interfaces name.
package com.didi.navi.outer.navigation;

public class NaviStatus {
}
