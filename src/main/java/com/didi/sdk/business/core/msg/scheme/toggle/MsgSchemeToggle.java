package com.didi.sdk.business.core.msg.scheme.toggle;

import com.didi.sdk.business.api.ApolloClient;

/**
 * The toggle of the message scheme (subscription-based message delivery).
 */
public final class MsgSchemeToggle {
    private static final String TOGGLE = "hhdriver_msg_scheme";

    private MsgSchemeToggle() {
    }

    public static boolean isEnabled() {
        return ApolloClient.getInstance().getToggle(TOGGLE).allow();
    }
}
