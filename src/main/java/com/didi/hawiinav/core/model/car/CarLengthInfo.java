package com.didi.hawiinav.core.model.car;

/**
 * A car route's LengthInfo record, as the route data carries it.
 */
public class CarLengthInfo {
}
