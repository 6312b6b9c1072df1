// Stand-in for the map/navigation engine SDK (no registry serves it): carries out the auto camera's steps.
package com.didi.navi.core.auto;

import com.didi.map.outer.model.animation.listener.AnimationFinishListener;

public interface OnMapAutoCameraExecutor {
    void executeAction(MapAutoCameraDescriptor descriptor, AnimationFinishListener finishListener);

    void checkParam(MapAutoCameraDescriptor descriptor);

    MapAutoCameraDescriptor getContextParam();
}
