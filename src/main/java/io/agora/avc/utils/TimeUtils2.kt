/*
 * Supplies clock readings and formats millisecond times: durations as MM:ss or HH:mm:ss,
 * timestamps through SimpleDateFormat patterns, and Chinese chat labels. formatChatTime compares
 * the time with a fresh Calendar for now to choose a today, yesterday, weekday or full-date form.
 */
package io.agora.avc.utils

import android.os.SystemClock
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object TimeUtils2 {

    // SystemClock.elapsedRealtime
    val elapsedRealtime: Long
        /**
         * Renamed on the JVM so this getter does not clash with the getElapsedRealtime() function
         * below.
         */
        @JvmName("elapsedRealtimeValue") get() = SystemClock.elapsedRealtime()

    // System.currentTimeMillis
    val currentTimeMillis: Long
        @JvmName("currentTimeMillisValue") get() = System.currentTimeMillis()

    // The same values in the function form that some callers use.
    fun getElapsedRealtime(): Long = elapsedRealtime

    fun getCurrentTimeMillis(): Long = currentTimeMillis

    /**
     * Now as "yyyy-MM-dd_HH-mm-ss", usable in file and folder names.
     */
    fun getCurrentTimeString(): String = formatWithPattern(currentTimeMillis, "yyyy-MM-dd_HH-mm-ss")

    /**
     * 时长：分:秒
     * MM:ss
     * @param msTimes 毫秒时间
     * @return 时分秒数
     */
    fun formatDurationMs(msTimes: Long): String {
        // Hours are dropped: minutes are taken modulo one hour and seconds modulo one minute, so
        // 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
        val builder = StringBuilder()
        builder.append(
            String.format(
                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(msTimes)
                        - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(msTimes)
                ), TimeUnit.MILLISECONDS.toSeconds(msTimes) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(msTimes)
                )
            )
        )
        return builder.toString()
    }

    /**
     * 时长自动转换
     * Format duration time in milliseconds with ONLY numerical time-codes string otherwise
     * Format :
     * [MM:ss] or [HH:mm:ss] if the time value is one hour or more
     * @param msTimes time in milliseconds
     */
    fun formatDurationAuto(msTimes: Long) =
        if (msTimes < 3_600_000L) formatDurationMs(msTimes) else formatDurationHms(
            msTimes
        )

    /**
     * 时长：时：分：秒
     * HH:MM:ss
     * @param msTimes 毫秒时间
     * @return 时分秒
     */
    fun formatDurationHms(msTimes: Long): String {
        val builder = StringBuilder()
        // The hour field is not wrapped at 24, so 90,061,000 ms gives "25:01:01"; minutes and
        // seconds follow the same modulo steps as formatDurationMs.
        builder.append(String.format("%02d:", TimeUnit.MILLISECONDS.toHours(msTimes)))
        builder.append(
            String.format(
                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(msTimes)
                        - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(msTimes)
                ), TimeUnit.MILLISECONDS.toSeconds(msTimes) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(msTimes)
                )
            )
        )
        return builder.toString()
    }

    private fun formatHourMinute(times: Long): String =
        SimpleDateFormat("HH:mm").format(Date(times))

    /**
     * Each call builds its own formatter with the default locale and time zone.
     */
    private fun formatWithPattern(time: Long, pattern: String): String =
        SimpleDateFormat(pattern).format(Date(time))

    private fun formatDateWithPattern(time: Long, pattern: String): String =
        SimpleDateFormat(pattern).format(Date(time))


    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Sunday is 1 and Saturday is 7.
     */
    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    fun formatChatTime(time: Long): String? {
        val current = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val hour = calendar[Calendar.HOUR_OF_DAY]
        var dayTimeSlot = ""
        // HOUR_OF_DAY runs from 0 to 23, so these ranges cover every hour and the slot is never
        // left empty.
        if (hour in 0..5) {
            dayTimeSlot = "凌晨"
        } else if (hour in 6..11) {
            dayTimeSlot = "早上"
        } else if (hour == 12) {
            dayTimeSlot = "中午"
        } else if (hour in 13..17) {
            dayTimeSlot = "下午"
        } else if (hour >= 18) {
            dayTimeSlot = "晚上"
        }
        // The Chinese slot text is not a pattern letter, so it is printed literally; 15:30 on
        // March 5 gives "3月5日 下午15:30".
        val pattern = "M月d日 $dayTimeSlot" + "HH:mm"
        val patternWithYear = "yyyy年M月d日 $dayTimeSlot" + "HH:mm"
        return if (current[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            if (current[Calendar.MONTH] == calendar[Calendar.MONTH]) {
                // Only day-of-month is subtracted, so a later day in the same month gives a
                // negative difference and falls to the full date pattern.
                when (current[Calendar.DAY_OF_MONTH] - calendar[Calendar.DAY_OF_MONTH]) {
                    0 -> formatWithPattern(time, "HH:mm:ss")
                    1 -> "昨天 ${formatHourMinute(time)}"
                    in 2..6 -> {
                        // If today is Thursday the 16th and the time is Tuesday the 14th at 09:05
                        // in the same week, this gives "周二09:05"; Sundays use the dated pattern.
                        if (calendar[Calendar.WEEK_OF_MONTH] == current[Calendar.WEEK_OF_MONTH]) {
                            if (calendar[Calendar.DAY_OF_WEEK] == 1) formatWithPattern(time, pattern) else
                                "${WEEK_DAYS[calendar[Calendar.DAY_OF_WEEK] - 1]}${formatHourMinute(time)}"
                        } else {
                            formatWithPattern(time, pattern)
                        }
                    }
                    else -> {
                        formatWithPattern(time, pattern)
                    }
                }
            } else {
                formatWithPattern(time, pattern)
            }
        } else {
            formatDateWithPattern(time, patternWithYear)
        }
    }

    /**
     * The caller's DateFormat supplies locale, zone and pattern, and it is used as given.
     */
    fun formatWithDateFormat(time: Long, dateFormat: DateFormat): String? {
        return dateFormat.format(Date(time))
    }
}
