package com.didi.sdk.business.core.msg.api.config;

import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.ICardFactory;

/**
 * What the app hands the message SDK: its callback, its network-message handler and the factory
 * of the message box's cards.
 */
public final class MsgConfig {
    private final MsgCallback callback;
    private final NetMessageHandler netMessageHandler;
    private final ICardFactory cardFactory;

    private MsgConfig(Builder builder) {
        callback = builder.callback;
        netMessageHandler = builder.netMessageHandler;
        cardFactory = builder.cardFactory;
    }

    public MsgCallback getCallback() {
        return callback;
    }

    public NetMessageHandler getNetMessageHandler() {
        return netMessageHandler;
    }

    public ICardFactory getCardFactory() {
        return cardFactory;
    }

    public static final class Builder {
        private MsgCallback callback;
        private NetMessageHandler netMessageHandler;
        private ICardFactory cardFactory;

        public Builder setCallback(MsgCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setNetMessageHandler(NetMessageHandler netMessageHandler) {
            this.netMessageHandler = netMessageHandler;
            return this;
        }

        public Builder setCardFactory(ICardFactory cardFactory) {
            this.cardFactory = cardFactory;
            return this;
        }

        public MsgConfig build() {
            return new MsgConfig(this);
        }
    }
}
