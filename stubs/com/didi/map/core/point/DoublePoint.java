// Stand-in for the map/navigation engine SDK (no registry serves it): a projected map point.
package com.didi.map.core.point;

public class DoublePoint {
    public double x;
    public double y;

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
