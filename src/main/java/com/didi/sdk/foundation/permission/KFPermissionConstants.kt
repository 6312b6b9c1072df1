/*
 * Looks up localized text for permission prompts (camera, microphone, storage, calendar and
 * location) from the application's resources, with separate window, dialog and card variants per
 * permission. Every getter goes through one lazily obtained Resources reference, so the first call
 * to any of them fetches the application from BusinessApi, which must already be able to supply
 * it. Nothing is cached beyond that reference: each call resolves its string again through
 * getString.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.BusinessApi
import kotlin.jvm.JvmStatic

/**
 * 提供权限申请的各种ui文本。
 */
class KFPermissionConstants {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one lookup; if
         * the initializer throws, no value is stored and the next getter call tries again.
         */
        private val res by lazy { BusinessApi.getInstance().getApplication().resources }

        /**
         * Camera has a window pair and a dialog pair of title and content; storage has the same
         * four-getter layout.
         */
        @JvmStatic
        fun getCameraWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        fun getCameraWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        fun getCameraDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        fun getCameraDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        fun getMicWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        fun getMicWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        fun getMicDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * The microphone dialog has one title but three content variants, one each for start off,
         * auto end off and trip check, so the caller must pick the one matching its context.
         */
        @JvmStatic
        fun getMicDialogContentForStartOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun getMicDialogContentForAutoEndOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun getMicDialogContentForTrip(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        fun getStorageWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        fun getStorageWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun getStorageDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun getStorageDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        /**
         * Calendar offers only a dialog title and content, with no window or card text.
         */
        @JvmStatic
        fun getCalendarDialogTitle(): String = res.getString(R.string.kf_calendar_permission_tips_dialog_title)

        @JvmStatic
        fun getCalendarDialogContent(): String = res.getString(R.string.kf_calendar_permission_tips_dialog_content)

        /**
         * The general location prompt has only a window pair; foreground and background location
         * use card text instead.
         */
        @JvmStatic
        fun getLocationWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun getLocationWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        fun getForegroundLocationCardTitle(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun getForegroundLocationCardContent(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        /**
         * Background location has both a card pair and a dialog pair, unlike foreground location,
         * which has a card pair only.
         */
        @JvmStatic
        fun getBackgroundLocationCardTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun getBackgroundLocationCardContent(): String = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        fun getBackgroundLocationDialogTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun getBackgroundLocationDialogContent(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * The toggle groups cover three states (off, GPS only, network only), each with the same
         * four getters: card title, card content, dialog title and dialog content.
         */
        @JvmStatic
        fun getLocationToggleOffCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun getLocationToggleOffCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun getLocationToggleOffDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun getLocationToggleOffDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        /**
         * Same card-and-dialog layout as the off state, reading the GPS-only resource ids.
         */
        @JvmStatic
        fun getLocationToggleGpsOnlyCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * Same layout again for the network-only state.
         */
        @JvmStatic
        fun getLocationToggleNetOnlyCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        /**
         * Dialog content for the network-only state, the last of the four getters in its group.
         */
        @JvmStatic
        fun getLocationToggleNetOnlyDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

    }
}
