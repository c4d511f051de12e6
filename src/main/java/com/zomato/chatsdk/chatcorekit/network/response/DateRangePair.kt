/*
 * Holds a date range as start and end Long values.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import androidx.core.util.Pair
import java.io.Serializable

data class DateRangePair(val startDate: Long, val endDate: Long) : Serializable {
    /**
     * Puts startDate first and endDate second in the pair.
     */
    fun toPair(): Pair<Long, Long> {
        return Pair(startDate, endDate)
    }
}
