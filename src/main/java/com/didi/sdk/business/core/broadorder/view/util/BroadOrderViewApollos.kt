/*
 * Gathers the names of two server-delivered Apollo configs, the grab-timeout card and the
 * passenger-cancel card, plus the param keys read from each.
 */
package com.didi.sdk.business.core.broadorder.view.util

/**
* Describe 存放来自于服务端的下发的相关参数
*/
class BroadOrderViewApollos() {
    /**
     * Both configs use the same title, subtitle and tts param keys; only the config name tells
     * them apart.
     */
    companion object {
        /*抢单超时卡片配置*/
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"
        /*抢单超时标题*/
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"
        /*抢单超时副标题*/
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"
        /*抢单超时多端tts*/
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"

        /*取消卡片配置*/
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"
        /*取消卡片标题*/
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"
        /*取消卡片副标题*/
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"
        /*取消卡片TTS配置*/
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"
    }
}
