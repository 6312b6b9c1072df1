// Stand-in for the toggle SDK's toggle type under its short name (see Apollo): whether the toggle
// is on, and its experiment (null when the toggle has none).
package com.didichuxing.apollo.sdk;

public class hundredseventysevengrhoun {
    protected final String name;
    protected final boolean allow;
    protected final Experiment experiment;

    hundredseventysevengrhoun(String name, boolean allow, Experiment experiment) {
        this.name = name;
        this.allow = allow;
        this.experiment = experiment;
    }

    /** Whether the toggle is on. */
    public boolean hundredseventysevennnzkkf() {
        return allow;
    }

    /** The experiment, or null when the toggle has none. */
    public Experiment hundredseventysevenjmdkpmqpn() {
        return experiment;
    }
}
