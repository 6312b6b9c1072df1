// Stand-in for the toggle (feature switch) SDK, which no registry serves: toggles live in an
// in-memory table that the app (or a test) fills with setToggle; an unknown toggle is off.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Apollo {
    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();

    private Apollo() {
    }

    /** Sets a toggle: whether it is allowed, and its experiment params (may be null). */
    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        JSONObject experiment = new JSONObject();
        try {
            experiment.put("name", name);
            experiment.put("params", params == null ? new JSONObject() : new JSONObject(params));
        } catch (Exception ignored) {
        }
        TOGGLES.put(name, new Toggle(name, allow, new Experiment(experiment)));
        ApolloAPI.notifyStateChanged();
    }

    public static Toggle getToggle(String name) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(name, false, null);
    }

    static Toggle find(String name) {
        return name == null ? null : TOGGLES.get(name);
    }
}
