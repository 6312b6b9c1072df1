package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloToggle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's toggles (feature switches with experiment parameters). A toggle that the store does
 * not hold answers with the caller's default, or off. Read as {@code ApolloClient.instance},
 * {@code instance()} and {@code getInstance()}.
 */
public final class ApolloClient {
    public static final ApolloClient instance = new ApolloClient();

    private final Map<String, ApolloToggle> toggles = new ConcurrentHashMap<>();

    private ApolloClient() {
    }

    public static ApolloClient getInstance() {
        return instance;
    }

    public static ApolloClient instance() {
        return instance;
    }

    public ApolloToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public ApolloToggle getToggle(String name, boolean defaultAllow) {
        ApolloToggle toggle = toggles.get(name);
        return toggle != null ? toggle : new ApolloToggle(name, defaultAllow, null);
    }

    /** Stores a toggle as the server gave it, replacing the one of that name. */
    public void putToggle(ApolloToggle toggle) {
        toggles.put(toggle.getName(), toggle);
    }
}
