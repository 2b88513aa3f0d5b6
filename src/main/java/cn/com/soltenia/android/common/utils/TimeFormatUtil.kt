/*
 * Turns epoch timestamps and date strings into display text with SimpleDateFormat, using the
 * device's default locale and time zone. The timestamp methods accept seconds or milliseconds, and
 * getTimeAgo picks a relative phrase or falls back to long2String.
 */
package cn.com.soltenia.android.common.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

object TimeFormatUtil {

    const val SECOND_MILLIS = 1000

    const val MINUTE_MILLIS = 60 * SECOND_MILLIS

    const val HOUR_MILLIS = 60 * MINUTE_MILLIS

    const val DAY_MILLIS = 24 * HOUR_MILLIS

    @SuppressLint("SimpleDateFormat")
    fun long2String(time: Long, pattern: String): String {
        // Values below 1,000,000,000,000 are taken as seconds, so 1,500,000,000 becomes
        // 1,500,000,000,000 ms.
        val dateTime = if (time < 1000000000000L) {
            time * SECOND_MILLIS
        } else {
            time
        }
        val sdf = SimpleDateFormat(pattern)

        return sdf.format(dateTime)
    }

    @SuppressLint("SimpleDateFormat")
    fun string2String(time: String, srcPattern: String, pattern: String): String {
        return try {
            val sdf = SimpleDateFormat(srcPattern)
            val srcDate = sdf.parse(time)
            // One formatter parses with srcPattern, then formats the same Date after applyPattern;
            // if parsing fails, the input string is returned unchanged.
            sdf.applyPattern(pattern)
            sdf.format(srcDate)
        } catch (e: Exception) {
            e.printStackTrace()
            time
        }

    }

    fun getTimeAgo(timeArg: Long): String {
        val time = if (timeArg < 1000000000000L) {
            timeArg * SECOND_MILLIS
        } else {
            timeArg
        }

        val now = System.currentTimeMillis()
        // Future or non-positive times return the unknown-time text instead of a negative age.
        if (time > now || time <= 0) {
            return "未知时间"
        }

        val diff = now - time

        // Buckets floor the elapsed time and ignore calendar days: 125,000 ms gives 2 minutes, 90
        // minutes gives 1 hour, and 30 hours gives the yesterday label.
        return if (diff < MINUTE_MILLIS) {
            "今天 ${long2String(time, "HH:mm")}"
        } else if (diff < 2 * MINUTE_MILLIS) {
            "1分钟前"
        } else if (diff < 50 * MINUTE_MILLIS) {
            (diff / MINUTE_MILLIS).toString() + "分钟前"
        } else if (diff < 90 * MINUTE_MILLIS) {
            "1小时前"
        } else if (diff < 24 * HOUR_MILLIS) {
            (diff / HOUR_MILLIS).toString() + "小时前"
        } else if (diff < 48 * HOUR_MILLIS) {
            "昨天 ${long2String(time, "HH:mm")}"
        } else if (diff < 20 * DAY_MILLIS) {
            (diff / DAY_MILLIS).toString() + "天前"
        } else {
            long2String(time, "MM-dd HH:mm")
        }
    }
}
