// Stand-in for the toggle SDK's toggle (see Apollo): on/off and an experiment that is never null.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class Toggle extends hundredseventysevengrhoun {

    Toggle(String name, boolean allow, Experiment experiment) {
        super(name, allow, experiment);
    }

    public boolean allow() {
        return allow;
    }

    public boolean isEnabled() {
        return allow;
    }

    public boolean isAllow() {
        return allow;
    }

    public Experiment getExperiment() {
        return experiment != null ? experiment : new Experiment(new JSONObject());
    }
}
