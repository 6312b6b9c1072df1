// Stand-in for the map/navigation engine SDK (no registry serves it): a navigation listener type.
package com.didi.navi.outer.navigation;

public interface DynamicRouteListener {
    /** The traffic text shown with a new route. */
    class TextParam {
        public String text;
    }
}
