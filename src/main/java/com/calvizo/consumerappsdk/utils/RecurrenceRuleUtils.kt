/*
 * Expands a recurrence rule string into concrete start times. parseRRule splits the text into
 * key=value parts and fills an RRule. expandRecurrence then steps from the start time by FREQ
 * times INTERVAL, collecting at most 100 times and stopping once a time, placed in the given zone,
 * passes UNTIL. Parse failures are logged and give an empty list.
 */
package com.calvizo.consumerappsdk.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import timber.log.Timber

object RecurrenceRuleUtils {
    fun expandRecurrence(
        ruleText: String,
        startTime: LocalDateTime,
        zoneId: ZoneId
    ): List<LocalDateTime?> {
        val collectionTime = mutableListOf<LocalDateTime?>()
        // This is declared without a value, so both catch branches must return; that guarantees
        // rrule is assigned after the try.
        val rrule: RRule
        var currentTime: LocalDateTime = startTime
        try {
            rrule = parseRRule(ruleText)
        } catch (e: IllegalArgumentException) {
            Timber.d(Throwable("Error parsing RRULE: ${e.message}"))
            return emptyList()
        } catch (e: DateTimeParseException) {
            Timber.d(Throwable("Error parsing RRULE: ${e.message}"))
            return emptyList()
        }
        // At most 100 occurrences are produced, stopping once past UNTIL
        while (collectionTime.size < 100 && (rrule.until == null || !currentTime.atZone(zoneId).toInstant().isAfter(rrule.until))) {
            // The start time is added first, unchanged. If it already lies after UNTIL, the loop
            // never runs and the list is empty. A time equal to UNTIL is still included.
            collectionTime.add(currentTime)

            // plusMonths clamps to the end of the month: a start on the 31st with
            // MONTHLY;INTERVAL=1 gives the 30th in a 30-day month, and later steps start from that
            // clamped day.
            when (rrule.freq) {
                "DAILY" -> currentTime = currentTime.plusDays(rrule.interval.toLong())
                "WEEKLY" -> currentTime = currentTime.plusWeeks(rrule.interval.toLong())
                "MONTHLY" -> currentTime = currentTime.plusMonths(rrule.interval.toLong())
                "YEARLY" -> currentTime = currentTime.plusYears(rrule.interval.toLong())
                else -> {
                    // With an unknown or empty FREQ, the loop breaks after adding the start time,
                    // so the result holds just that one entry.
                    Timber.d(Throwable("Unsupported FREQ: ${rrule.freq}"))
                    break
                }
            }
        }
        return collectionTime
    }

    data class RRule(
        var freq: String = "",
        var interval: Int = 1,
        var until: Instant? = null,
        var count: Int = 0
    )

    /**
     * Parts without exactly one "=" are skipped, and a repeated key keeps its last value.
     * Non-numeric INTERVAL or COUNT throws NumberFormatException, which the caller catches as
     * IllegalArgumentException. A malformed UNTIL throws DateTimeParseException, which the
     * caller also catches.
     */
    fun parseRRule(ruleText: String): RRule {
        /**
         * An empty rule gives one empty part, which is skipped. All defaults remain and FREQ stays
         * empty, so expansion returns only the start time.
         */
        val rrulePart = ruleText.split(";")
        val rrule = RRule()
        for (part in rrulePart) {
            val keyValue = part.split("=")

            if (keyValue.size != 2) {
                Timber.d(Throwable("Invalid RRULE part: $part"))
                continue
            }
            val key = keyValue[0].trim()
            val value = keyValue[1].trim()

            when (key) {
                "FREQ" -> rrule.freq = value
                "INTERVAL" -> rrule.interval = value.toInt()
                "COUNT" -> rrule.count = value.toInt()
                "UNTIL" -> rrule.until = LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
                    .atZone(ZoneId.of("UTC"))
                    .toInstant()
                else -> {
                    Timber.d(Throwable("Unsupported key in RRULE: $key"))
                }
            }
        }
        return rrule
    }
}
