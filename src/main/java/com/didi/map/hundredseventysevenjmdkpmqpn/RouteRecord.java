package com.didi.map.hundredseventysevenjmdkpmqpn;

/**
 * Record passed along with a route request.
 */
public class RouteRecord {
    public String key;
    public String content;
    public long timestamp;
    public String source;
}
