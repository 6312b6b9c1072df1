package com.didi.hawiinav.core.model.car;

/**
 * A car route's TurnInfo record, as the route data carries it.
 */
public class CarTurnInfo {
}
