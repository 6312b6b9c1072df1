/*
 * Holds the integer codes that tell home list items apart, kept on a runtime-retained annotation,
 * plus ItemData, which pairs one such code with an untyped payload.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        companion object {
            // 消息卡片通知
            const val TYPE_MSG_CARD_NORMAL = 0
            const val TYPE_MESSAGE_CARD_WEAK = 3
            const val TYPE_MSG_CARD_SERVE_NOTICE = 5
            const val TYPE_LOC = 6

            // 首页养成体系
            const val TYPE_HOME_GROWTH_SYSTEM = 7

            // 带图片的消息卡片
            const val TYPE_MSG_CARD_WITH_PICTURE = 10

            // 平台规则
            const val TYPE_PLATFORM_RULES = 11

            // 头部
            const val TYPE_HEADER = 12

            // 首页卡片
            const val TYPE_HOME_CARD = 20

            // 激励列表头部
            const val TYPE_REWARD_LIST_HEADER = 21

            // 激励banner
            const val TYPE_REWARD_BANNER_CARD = 14

            // 金刚位
            const val JIN_GANG_WEI = 22

            // 激励卡片
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 16

        }
    }

    /**
     * Each item reports one of the ItemViewType codes; the values are distinct but not contiguous,
     * so they cannot directly index an array.
     */
    interface ItemData {
        @get:ItemViewType
        val type: Int

        val data: Any?
    }
}
