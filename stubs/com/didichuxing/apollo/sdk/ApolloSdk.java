// Stand-in for the remote toggle SDK: the lookup that answers null for a toggle never delivered.
package com.didichuxing.apollo.sdk;

public final class ApolloSdk {
    private ApolloSdk() {
    }

    public static Toggle getToggle(String name) {
        return Apollo.findToggle(name);
    }

    public static Toggle getToggleOrDefault(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
