package com.zomato.android.zcommons.dateRangePicker.interfaces

/**
 * Implemented by an activity that opens a single-date picker: told the picked date, already
 * formatted, together with the tag the picker was opened with.
 */
interface DatePickerNotifier {
    fun onDateChosen(date: String, tag: String?)
}
