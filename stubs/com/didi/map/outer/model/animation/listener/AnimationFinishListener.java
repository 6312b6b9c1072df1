// Stand-in for the map/navigation engine SDK (no registry serves it): told when a map animation ends.
package com.didi.map.outer.model.animation.listener;

public interface AnimationFinishListener {
    void onFinish();
}
