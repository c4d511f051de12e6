package com.zomato.chatsdk.viewmodels

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses the server's dates (UTC date-times, or plain dates) and compares them with now.
 */
object DateUtils_DateFormatter {

    private const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /**
     * The date [dateText] stands for, or null when it does not match the pattern; [isDateOnly]
     * picks the plain date pattern instead of the date-time one.
     */
    fun parse(dateText: String, isDateOnly: Boolean): Date? {
        val format = SimpleDateFormat(if (isDateOnly) DATE_PATTERN else DATE_TIME_PATTERN, Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(dateText)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * True when [dateText] parses to a moment after now; an unparsable text is not in the future.
     */
    fun isFutureDate(dateText: String, isDateOnly: Boolean): Boolean =
        parse(dateText, isDateOnly)?.after(Date()) == true
}
