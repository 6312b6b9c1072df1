// Stand-in for the Apollo toggle SDK's toggle (no registry serves it): on/off and the
// experiment's parameters.
package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;

public class hundredseventysevengrhoun {
    private final boolean on;
    private final IExperiment experiment;

    public hundredseventysevengrhoun(boolean on, Map<String, Object> params) {
        this.on = on;
        final Map<String, Object> values = params == null ? new HashMap<>() : new HashMap<>(params);
        this.experiment = new IExperiment() {
            @Override
            public Object hundredseventysevenikpsbxm(String key, Object defaultValue) {
                Object value = values.get(key);
                return value != null ? value : defaultValue;
            }
        };
    }

    /** Whether the toggle is on. */
    public boolean hundredseventysevennnzkkf() {
        return on;
    }

    /** The toggle's experiment parameters. */
    public IExperiment hundredseventysevenjmdkpmqpn() {
        return experiment;
    }

    /** An experiment's parameters: the value of a key, else the default. */
    public interface IExperiment {
        Object hundredseventysevenikpsbxm(String key, Object defaultValue);
    }
}
