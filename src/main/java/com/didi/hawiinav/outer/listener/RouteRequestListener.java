package com.didi.hawiinav.outer.listener;

import com.didi.hawiinav.route.search.RouteSearchResult;

/**
 * Told the result of a route request.
 */
public interface RouteRequestListener {
    /**
     * The result's route list may be empty.
     */
    void onResult(RouteSearchResult result);
}
