package com.zomato.android.zcommons.dateRangePicker.interfaces

import java.util.Date

/**
 *
 * Interface callback for receiving date range selection
 *
 */
interface DateRangePickerCallback {
    /**
     *
     * API to return selected date range to caller
     * @param startDate start date of selected date range
     * @param endDate end date of selected date range
     *
     */
    fun onDatesConfirmed(startDate: Date?, endDate: Date?)

    /**
     *
     * Callback to detect the cancellation of date range selection
     */
    fun onCancelled()

    /**
     *
     * API to report the number of events found for a certain date range
     * @param count count of events found in between the date range
     * @param startDate start date of selected date range
     * @param endDate end date of selected date range
     *
     */
    fun onEventsLoaded(count: Int, startDate: String, endDate: String)

    /**
     * Callback on date range selected.
     *
     */
    fun onDatesChanged(startDate: Date?, endDate: Date?)
}
