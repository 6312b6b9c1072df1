package com.didi.hawiinav.core.model.car;

/**
 * A car route's Traffic record, as the route data carries it.
 */
public class CarTraffic {
}
