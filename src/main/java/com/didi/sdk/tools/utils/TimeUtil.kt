/*
 * Static helpers for time: they format millisecond durations and timestamps with SimpleDateFormat
 * patterns, check whether two instants fall on the same calendar day in a fixed GMT+8 zone, read
 * the clock, and split a timestamp into day, hour and minute. Both clock readers compare the raw
 * clock against TIME_THRESHOLD and use MILLISECOND_SPEC to convert between seconds and
 * milliseconds. formatCurrentTime passes currentTimeMillis to formatTime, so both methods use the
 * same pattern handling.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.SafeCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

class TimeUtil {

    companion object {
        /**
         * 比较int范围还大的临界值
         */
        private const val TIME_THRESHOLD = 100000000000L


        /**
         * 通过时间差计算得到格式化的时间（形式为 MM:ss）
         */
        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            // Integer division drops the sub-second part, and hours are discarded: 3,725,999 ms
            // becomes 3725 s, which gives second 5 and minute 62 % 60 = 2, so the result is
            // "02:05".
            val totalSeconds = ms / MILLISECOND_SPEC
            val second = totalSeconds % 60
            val minute = totalSeconds / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        }

         @JvmStatic
         fun formatTime(ms : Long, format : String?) : String?{
            // When TextUtil.isEmpty accepts the format, the method returns an empty string and
            // builds no formatter.
            if (TextUtil.isEmpty(format)) {return "";}
            // A new formatter is built on each call, using the default locale and time zone. An
            // invalid pattern throws IllegalArgumentException.
            val dateFormat: SimpleDateFormat = SimpleDateFormat(format!!)
            return dateFormat.format(Date(ms))

        }

        /**
         * 用指定格式化格式当前的时间戳
         * @param format 指定的时间格式
         * @return 格式化后的时间字符串
         * @see .MS
         * @see .HM
         *
         * @see .MDHM
         *
         * @see .YMD_HMS
         *
         * @see .YMD
         *
         * @see .YYMD
         *
         * @see .MD
         *
         * @see .MD_OR_HM
         *
         * @see .MD_HMS
         *
         * @see .YMD_HMSS
         */
        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            // The clock is read through currentTimeMillis, so a clock value that looks like
            // seconds is scaled to milliseconds before formatting.
            return formatTime(currentTimeMillis(), format)
        }

        /**
         * 判断两个时间戳是否在同一天，根据北京时间
         *
         * @param millisec1 时间戳，单位毫秒
         * @param millisec2 时间戳，单位毫秒
         * @return  boolean 是否在同一天
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val calendar1 = Calendar.getInstance()
            // Both calendars use GMT+08:00 whatever the device zone is, so the day boundary falls
            // at 16:00 UTC.
            calendar1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar1.timeInMillis = millisec1
            val calendar2 = Calendar.getInstance()
            calendar2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar2.timeInMillis = millisec2
            // Both YEAR and DAY_OF_YEAR must match, so 31 December and the next 1 January count as
            // different days.
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        }

        /**
         * 获取当前的时间标准
         *
         * @return String
         */
        @JvmStatic
        fun getCurrentTimeZone(): String? {
            // The result is the toString of whatever SafeCollector.getTimeZone returns.
            return SafeCollector.getTimeZone().toString()
        }

        /**
         * 获取当前的毫秒数
         * @return 毫秒
         */
        @JvmStatic
        fun currentTimeMillis(): Long {
            var current = System.currentTimeMillis()
            // A value below 1e11 is treated as seconds, so 1,700,000,000 becomes
            // 1,700,000,000,000.
            if (current < TIME_THRESHOLD) {
                current *= MILLISECOND_SPEC
            }
            return current
        }

        /**
         * 获取秒。
         * 取的是Java Currentmillis方法返回的毫秒值。但是这个方法返回的并不一定是毫秒，有可能是秒，所以要兼容
         *
         * @return 秒
         */
        @JvmStatic
        fun currentTimeSeconds(): Long {
            var current = System.currentTimeMillis()
            // A value above the threshold is treated as milliseconds, so 1,700,000,000,123 becomes
            // 1,700,000,000 after truncation.
            if (current > TIME_THRESHOLD) {
                current /= MILLISECOND_SPEC
            }
            return current
        }

        /**
         * 从时间戳获取天、小时、分钟 为毫秒
         */
        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray {
            // Index 0 holds the day of the month, index 1 the hour (0–23) and index 2 the minute.
            // All three come from the device's default zone, unlike isSameDay.
            val ret = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val day = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val min = calendar[Calendar.MINUTE]
            ret[0] = day
            ret[1] = hour
            ret[2] = min
            return ret
        }

        /**
         * This is an Int, and it is widened when it meets the Long clock values above.
         */
        private const val MILLISECOND_SPEC = 1000

        /**
         * 下面是定义的格式字段。
         * 可以根据自己的需求组装
         */
        /**
         * 分秒
         */
        const val MS = "mm分ss秒"
        /**
         * 时分
         */
        const val HM = "HH:mm"
        /**
         * 月日时分
         */
        const val MD_HM = "MM月dd日 HH:mm"
        /**
         * 月日时分
         */
        const val MDHM = "MM-dd HH:mm"
        /**
         * 年月日时分秒
         */
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        /**
         * 年月日
         */
        const val YMD = "yyyy-MM-dd"
        /**
         * 年月日
         */
        const val YYMD = "yyyy年MM月dd日"
        /**
         * 月日
         */
        const val MD = "MM月dd日"
        /**
         * 月/日 时分
         */
        const val MD_OR_HM = "MM/dd HH:mm"
        /**
         * 月日时分秒
         */
        const val MD_HMS = "MM-dd HH:mm:ss"
        /**
         * 年月日时分秒毫秒
         */
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

    }
}
