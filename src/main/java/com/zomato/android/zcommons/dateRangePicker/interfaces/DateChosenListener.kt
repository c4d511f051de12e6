package com.zomato.android.zcommons.dateRangePicker.interfaces

/**
 *
 * Interface callback for receiving date range selection
 *
 */
interface DateChosenListener {

    /**
     *
     * callback used to return the Date range selected by the user
     * @param startDate start date of selected date range
     * @param endDate end date of selected date range
     *
     */
    fun onDateChosen(startDate: String?, endDate: String?)
}
