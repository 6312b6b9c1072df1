// Stand-in for the map/navigation engine SDK (no registry serves it): an avoided-intersection bubble on a route.
package com.didi.map.base.bubble.outroute;

public class NavRouteAvoidInterInfo {
}
