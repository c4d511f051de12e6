package com.zomato.android.zcommons.dateRangePicker.models

import java.util.Date

/**
 * Creates a new instance of the DateSelection class
 *
 * @param startDate                 The start date of the user selected date range.
 * Default to today's date if no start date is given
 * @param endDate                   The end date of the user selected date range.
 */
open class DateSelection(
    val startDate: Date = Date(),
    val endDate: Date? = null
)
