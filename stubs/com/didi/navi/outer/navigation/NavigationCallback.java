// Stand-in for the map/navigation engine SDK (no registry serves it): a navigation listener type.
package com.didi.navi.outer.navigation;

public interface NavigationCallback {
}
