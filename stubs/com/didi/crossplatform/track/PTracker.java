// Stand-in for the cross-platform tracking SDK: sends an indicator's event, with the model's
// fields and the given attributes, to the analytics stand-in OmegaSDK.
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackModel;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class PTracker {
    private final TrackModel model;

    public PTracker(TrackModel model) {
        this.model = model;
    }

    public void track(EngineItem.CommonIndicator indicator, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(indicator.getEventId(), withModel(attrs));
    }

    public void track(EngineItem.CommonIndicator indicator, Boolean success, String errorMsg, Integer errorCode,
                      Map<String, ?> attrs) {
        Map<String, Object> map = withModel(attrs);
        map.put("success", success);
        map.put("error_msg", errorMsg);
        map.put("error_code", errorCode);
        OmegaSDK.trackEvent(indicator.getEventId(), map);
    }

    private Map<String, Object> withModel(Map<String, ?> attrs) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", model.getPlatform());
        map.put("sdk_version", model.getSdkVersion());
        map.put("module_name", model.getModuleName());
        map.put("module_version", model.getModuleVersion());
        map.put("resource", model.getResource());
        if (attrs != null) {
            map.putAll(attrs);
        }
        return map;
    }
}
