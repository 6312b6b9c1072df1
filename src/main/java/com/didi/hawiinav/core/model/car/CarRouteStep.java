package com.didi.hawiinav.core.model.car;

/**
 * A car route's RouteStep record, as the route data carries it.
 */
public class CarRouteStep {
}
