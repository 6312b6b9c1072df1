// Stand-in for the remote toggle SDK: the A/B entry point.
package com.didichuxing.apollo.sdk;

public final class ABTest {
    private ABTest() {
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
