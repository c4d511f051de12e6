/*
 * Handles a day tapped in the snippet's CalendarView: haptic feedback, then a callback unless the
 * day equals the data's initial date.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import android.view.HapticFeedbackConstants
import android.widget.CalendarView

import java.util.Date

class CalendarDateChangeListener(val calendar: ZCalendarSnippetType1) : CalendarView.OnDateChangeListener {
    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // Date takes years since 1900 and a zero-based month, so 2024, 0, 5 gives local midnight
        // of 5 January 2024.
        val date = Date(year - 1900, month, dayOfMonth)

        // A missing or unparsable initialSelectedDate gives null, so any picked day then counts as
        // a change.
        val timestamp = calendar.data?.initialSelectedDate?.let { runCatching { it.parseDateToMillis() }.getOrNull() }
        val date2 = timestamp?.let(::Date)
        if (date != date2) {
            calendar.calendarView.date = date.time
            calendar.interaction?.onZCalendarSnippetDateChanged(date, calendar.data, true, true)
        }
    }
}
