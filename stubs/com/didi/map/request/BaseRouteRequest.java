// Stand-in for the map/navigation engine SDK (no registry serves it): a route request.
package com.didi.map.request;

public class BaseRouteRequest {
    /** The request body, when the request is sent encrypted. */
    public byte[] data;
}
