// Stand-in for the push channel SDK's listener key (no registry serves it): frames are delivered to
// the listeners registered under the key of their message type.
package com.didi.sdk.push;

public interface PushKey {
    long generateKey();

    final class Creator {
        private Creator() {
        }

        public static PushKey createPushMsgKey(final int msgType) {
            return () -> msgType;
        }
    }
}
