package com.zomato.chatsdk.chatuikit.helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date and time texts of the chat: message times, day separators ("Today", "Yesterday", or the
 * date), media lengths and timers, and load durations.
 */
object ChatDateFormatUtils {

    const val todayLabel = "Today"
    const val yesterdayLabel = "Yesterday"

    private const val TIME_PATTERN = "h:mm a"
    private const val DATE_LABEL_PATTERN = "d MMM yyyy"
    private const val CHAT_TIMESTAMP_PATTERN = "d MMM yyyy, h:mm a"

    /**
     * Midnight, in the device's time zone, of the day [date] falls on.
     */
    @JvmStatic
    fun startOfDayMillis(date: Date): Long {
        val calendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * The day of [timestampMillis] as a separator reads: [todayLabel], [yesterdayLabel], or the
     * date such as "4 Mar 2024".
     */
    @JvmStatic
    fun formatDateLabel(timestampMillis: Long): String {
        val dayStart = startOfDayMillis(Date(timestampMillis))
        val todayStart = startOfDayMillis(Date())
        val yesterdayStart = startOfDayMillis(Date(todayStart - TimeUnit.HOURS.toMillis(12)))
        return when (dayStart) {
            todayStart -> todayLabel
            yesterdayStart -> yesterdayLabel
            else -> format(timestampMillis, DATE_LABEL_PATTERN)
        }
    }

    /**
     * The clock time of [timestampMillis], such as "4:05 PM".
     */
    @JvmStatic
    fun formatTime(timestampMillis: Long): String = format(timestampMillis, TIME_PATTERN)

    /**
     * [timestampMillis] in the given date pattern.
     */
    @JvmStatic
    fun formatDate(timestampMillis: Long, pattern: String): String = format(timestampMillis, pattern)

    /**
     * The date and time of a chat session, such as "4 Mar 2024, 4:05 PM".
     */
    @JvmStatic
    fun formatChatTimestamp(timestampMillis: Long): String = format(timestampMillis, CHAT_TIMESTAMP_PATTERN)

    /**
     * A length in milliseconds as "m:ss", rounded down to whole seconds: 75,400 ms reads "1:15".
     */
    @JvmStatic
    fun formatElapsedSeconds(millis: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        return String.format(Locale.getDefault(), "%d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    /**
     * A media length in milliseconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    @JvmStatic
    fun formatElapsedTime(millis: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * A duration in milliseconds as "mm:ss.SSS"; the same as [ChatViewUtils.formatMillisClock].
     */
    @JvmStatic
    fun formatMillisClock(millis: Long): String = ChatViewUtils.formatMillisClock(millis)

    private fun format(timestampMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestampMillis))
}
