/*
 * Holds the four pluggable parts of the message center (business functions, data source, card
 * factory and tracker) as nullable read-only values. They are set through a fluent Builder or the
 * build DSL.
 */
package com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm

/**
 * 消息中心配置数据
 */
class MsgCenterConfig(
        val businessFunction: IBusinessFunction?,
        val msgData: IMsgData?,
        val cardFactory: ICardFactory?,
        val tracker: MsgTracker.ITrackerDelegate?) {

    companion object {
        /**
         * Creates a Builder, runs the block on it, then builds, so any setter the block never
         * calls leaves that part null.
         */
        inline fun build(block: MsgCenterConfig.Builder.() -> Unit): MsgCenterConfig {
            return MsgCenterConfig.Builder().apply(block).build()
        }
    }

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null

        /**
         * Each setter returns the builder for chaining, and a later call overwrites the earlier
         * value.
         */
        fun businessFunction(businessFunction: IBusinessFunction) = apply {
            this.mBusinessFunction = businessFunction
        }

        fun msgData(msgData: IMsgData) = apply {
            this.mMsgData = msgData
        }

        fun cardFactory(cardFactory: ICardFactory) = apply {
            this.mCardFactory = cardFactory
        }

        fun tracker(tracker: MsgTracker.ITrackerDelegate) = apply {
            this.mTracker = tracker
        }

        /**
         * Each call creates a new config from the builder's current values.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }
    }
}
