// Stand-in for the remote toggle SDK: a toggle as the toggle server delivers it (name, allow,
// experiment). An unknown toggle is off with an empty experiment.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class Toggle implements hundredseventysevengrhoun, ApolloToggle {
    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    public Toggle(String name, boolean allow, JSONObject params) {
        this.name = name;
        this.allow = allow;
        this.experiment = new Experiment(name, params);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    @Override
    public boolean isAllow() {
        return allow;
    }

    @Override
    public boolean isEnable() {
        return allow;
    }

    @Override
    public boolean isEnabled() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    public Experiment getParams() {
        return experiment;
    }

    @Override
    public Experiment getConfig() {
        return experiment;
    }

    @Override
    public Experiment group() {
        return experiment;
    }

    @Override
    public boolean hundredseventysevennnzkkf() {
        return allow;
    }

    @Override
    public Experiment hundredseventysevenjmdkpmqpn() {
        return experiment;
    }
}
