/*
 * A navigation element carrying an exit label, a code, a text and a position, with two ways to
 * duplicate it, a distance test between positions and equality over code, text and position. Both
 * duplicating paths build a new LatLng for the position rather than sharing the source's.
 */
package com.didi.hawiinav.route.hundredseventysevenikpsbxm;

import com.didi.hawaii.utils.ObjectUtils;
import com.didi.hawiinav.base.NavElement;
import com.didi.map.common.utils.GeoUtils;
import com.didi.map.outer.model.LatLng;

public class TurnSegment extends NavElement {
    public static final int DEFAULT_TYPE = 0x0;
    public String exitLabel = "";
    public String code = "";
    public String text = "";
    public LatLng position;

    public TurnSegment(){}
    /**
     * Does not copy exitLabel, and leaves position null when the source has none.
     */
    public TurnSegment(TurnSegment other) {
        this.code = other.code;
        this.text = other.text;
        if (other.position != null) {
            this.position = new LatLng(other.position);
        }
        this.tag = other.tag;
    }

    /**
     * Returns false when either side lacks a position; otherwise the GeoUtils distance is compared
     * inclusively, so a distance exactly equal to maxDistance, say 50 against 50, counts as near.
     */
    public boolean isNear(TurnSegment other, int maxDistance) {
        if (this.position == null) return false;
        if (other.position == null) return false;
        double n = GeoUtils.distanceBetween(this.position, other.position);
        if (n <= maxDistance) return true;
        return false;
    }

    /**
     * Unlike the copy constructor, copies exitLabel and skips tag. Leaves position null when the
     * source has none.
     */
    public TurnSegment copy() {
        TurnSegment copy = new TurnSegment();
        copy.exitLabel = exitLabel;
        copy.code = code;
        copy.text = text;
        if (position != null) {
            copy.position = new LatLng(position);
        }
        return copy;
    }

    /**
     * exitLabel and tag are not compared, so two segments that differ only there are equal; null
     * is not an instance of TurnSegment and yields false.
     */
    public boolean equals(Object obj) {
        if (obj instanceof TurnSegment) {
            TurnSegment seg = (TurnSegment)obj;
            if (!ObjectUtils.isEqual(seg.code, code)) {
                return false;
            }

            if (!ObjectUtils.isEqual(seg.text, text)) {
                return false;
            }

            if (!ObjectUtils.isEqual(seg.position, position)) {
                return false;
            }

            return true;
        }
        return false;
    }
}
