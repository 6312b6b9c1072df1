// Stand-in for the toggle SDK's A/B lookup (see Apollo): an unknown toggle takes the given default.
package com.didichuxing.apollo.sdk;

public final class ABTest {
    private ABTest() {
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        Toggle toggle = Apollo.find(name);
        return toggle != null ? toggle : new Toggle(name, defaultAllow, null);
    }
}
