// Stand-in for the remote toggle (A/B) SDK: one named switch with its experiment parameters.
// The obfuscated names are the ones the app's code calls.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    String getName();

    boolean allow();

    boolean isAllow();

    boolean isEnable();

    boolean isEnabled();

    Experiment getExperiment();

    /** The experiment's parameters, read as a config. */
    Experiment getConfig();

    /** The experiment group the device is in. */
    Experiment group();

    /** Same as {@link #allow()}. */
    boolean hundredseventysevennnzkkf();

    /** Same as {@link #getExperiment()}. */
    Experiment hundredseventysevenjmdkpmqpn();
}
