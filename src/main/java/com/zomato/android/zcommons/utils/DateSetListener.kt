/*
 * Writes the picked date into the shared calendar, formats it with dateFormat, and reports the
 * text with tag to the host activity.
 */
package com.zomato.android.zcommons.utils

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.zomato.android.zcommons.dateRangePicker.interfaces.DatePickerNotifier
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.text.SimpleDateFormat
import java.util.Calendar

class DateSetListener(
    val calendar: Calendar,
    val context: Context,
    val dateFormat: SimpleDateFormat,
    val tag: String?
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // The calendar is changed in place, so fields other than the date carry over. The month
        // comes zero-based, as Calendar expects.
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        // After this, the activity behind context must implement DatePickerNotifier, or the cast
        // throws ClassCastException.
        calendar[Calendar.DAY_OF_MONTH] = day
        (ViewUtils2.getActivity(context) as DatePickerNotifier).onDateChosen(dateFormat.format(calendar.time), tag)
    }
}
