package com.didi.sdk.business.api;

/**
 * The business toggle service: a named toggle, read from the toggle SDK through
 * {@link ApolloClient} each time it is asked.
 */
public final class ae {

    public interface Toggle {
        boolean allow();
    }

    public Toggle hundredseventysevenikpsbxm(String name) {
        // The toggle is looked up on each allow(), not now, so a later change is seen.
        return () -> ApolloClient.getInstance().getToggle(name).allow();
    }
}
