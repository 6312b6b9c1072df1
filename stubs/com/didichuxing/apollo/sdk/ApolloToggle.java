// Stand-in for the toggle SDK's toggle (outside code, not served by any registry): a named switch
// with the parameters of its experiment, held in the app's local toggle store.
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.Map;

public class ApolloToggle {
    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    public ApolloToggle(String name, boolean allow, Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.experiment = new Experiment(params == null ? Collections.<String, Object>emptyMap() : params);
    }

    public String getName() {
        return name;
    }

    public boolean allow() {
        return allow;
    }

    public boolean isAllow() {
        return allow;
    }

    public Experiment getExperiment() {
        return experiment;
    }
}
