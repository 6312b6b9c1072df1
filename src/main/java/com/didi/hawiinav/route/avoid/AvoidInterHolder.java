/*
 * Holds a list of NavRouteAvoidInterInfo, plus a flag that tells whether a list was set since the
 * last reset or clear. Every method is synchronized on the holder.
 */
package com.didi.hawiinav.route.avoid;

import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;

import java.util.ArrayList;
import java.util.List;

public class AvoidInterHolder {
    public List<NavRouteAvoidInterInfo> infos = new ArrayList<>();
    private boolean valueSet = false;

    /**
     * Keeps the given list itself, even when it is null or empty, and marks a value as set.
     */
    public synchronized void setInfos(List<NavRouteAvoidInterInfo> infos) {
        this.infos = infos;
        this.valueSet = true;
    }

    public synchronized List<NavRouteAvoidInterInfo> getInfos() {
        return this.infos;
    }

    public synchronized void resetValueSet() {
        this.valueSet = false;
    }

    public synchronized boolean hasValue() {
        return this.valueSet;
    }

    /**
     * Empties the held list in place, which also empties the list the caller passed to setInfos.
     */
    public synchronized void clear() {
        if (!CollectionsUtils.isEmpty(this.infos))
            this.infos.clear();
        this.valueSet = false;
    }
}
