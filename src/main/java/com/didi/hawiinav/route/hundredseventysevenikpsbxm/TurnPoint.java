/*
 * A TurnSegment with a location, an order and an index that stays -1 until set; the copy
 * constructor copies order and index but not location.
 */
package com.didi.hawiinav.route.hundredseventysevenikpsbxm;

import com.didi.map.outer.model.LatLng;

public class TurnPoint extends TurnSegment {

    public LatLng location;
    public int order;
    public int index = -1;

    public TurnPoint(){}
    public TurnPoint(TurnPoint turnPoint) {
        super(turnPoint);
        this.order = turnPoint.order;
        this.index = turnPoint.index;
    }
}
