/*
 * Single-method contract that turns a String field into a list of RouteSegment.
 */
package com.didi.map.hundredseventysevenjmdkpmqpn;

import java.util.List;

public interface SegmentParser {
    List<RouteSegment> parse(String field);
}
