// Stand-in for the map/navigation engine SDK (no registry serves it): a named section of a route.
package com.didi.map.base;

public class RouteSectionWithName {
}
