package com.didi.hawiinav.route.search;

import com.didi.navi.outer.navigation.NaviRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * The routes that a route search returned, best first.
 */
public class RouteSearchResult {
    /**
     * The list is final but mutable. Routes keep the order in which they were added.
     */
    public final List<NaviRoute> routes = new ArrayList<>();
}
