package com.zomato.android.zcommons.dateRangePicker.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.dateRangePicker.models.RangeState
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A scrolling month-by-month calendar for picking one day or a range of days. [initialize] lays out
 * the months from the minimum date's month up to the month before the maximum date (the maximum is
 * exclusive); days outside that span and [deactivatedDates] can't be picked. Each pick is reported
 * to the [DateRangePickerCallback] set through [setDateRangeSelectionListener].
 */
class DateRangePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** [SINGLE] picks one day; [RANGE] picks a first and a last day. */
    enum class SelectionMode {
        SINGLE,
        RANGE
    }

    /** Receives the picked range after every tap; [end] is null until a range is complete. */
    interface DateRangePickerCallback {
        fun updateDateRange(start: Date?, end: Date?)
    }

    /**
     * One cell of the grid: a month title (spanning the whole row), an empty filler before a
     * month's first weekday, or a day.
     */
    class CalendarCell(
        val date: Date? = null,
        val monthTitle: String? = null,
        var isSelectable: Boolean = false,
        var rangeState: RangeState = RangeState.NONE
    )

    /**
     * Applies the options of an [initialize] call; the picker is already laid out when it is
     * returned.
     */
    inner class Builder {
        /**
         * Marks [dates] as picked: the earliest and the latest of them bound the range (one date
         * picks that day alone). A null or empty list keeps nothing picked.
         */
        fun withSelectedDates(dates: List<Date>?): Builder {
            val sorted = dates?.sorted().orEmpty()
            applyRange(
                sorted.firstOrNull()?.let { startOfDay(it) },
                if (sorted.size > 1 && selectionMode == SelectionMode.RANGE) startOfDay(sorted.last()) else null
            )
            changeSelectionState()
            startDate?.let { scrollToDate(it, false) }
            return this
        }
    }

    /** Every cell of the calendar, month titles and fillers included, in display order. */
    val daysList = ArrayList<CalendarCell>()

    var selectionMode: SelectionMode = SelectionMode.RANGE

    /** Days that can't be picked even inside the span; the picker is redrawn by [changeSelectionState]. */
    var deactivatedDates: List<Date> = emptyList()

    private var listener: DateRangePickerCallback? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var minDate: Date = Date()
    private var maxDate: Date = Date()
    private var timeZone: TimeZone = TimeZone.getDefault()
    private var locale: Locale = Locale.getDefault()
    private val calendarAdapter = CalendarAdapter()

    init {
        layoutManager = GridLayoutManager(context, DAYS_IN_WEEK).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (daysList.getOrNull(position)?.monthTitle != null) DAYS_IN_WEEK else 1
            }
        }
        adapter = calendarAdapter
    }

    fun setDateRangeSelectionListener(callback: DateRangePickerCallback?) {
        listener = callback
    }

    /**
     * Lays out the months from [minDate]'s month to the month of the day before [maxDate], titled
     * with [monthNameFormat] in [timeZone] and [locale], and clears any pick.
     */
    fun initialize(
        minDate: Date,
        maxDate: Date,
        timeZone: TimeZone,
        locale: Locale,
        monthNameFormat: DateFormat
    ): Builder {
        this.minDate = startOfDay(minDate)
        this.maxDate = startOfDay(maxDate)
        this.timeZone = timeZone
        this.locale = locale
        monthNameFormat.timeZone = timeZone
        daysList.clear()

        val month = Calendar.getInstance(timeZone, locale).apply {
            time = this@DateRangePickerView.minDate
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val lastDay = Calendar.getInstance(timeZone, locale).apply {
            time = this@DateRangePickerView.maxDate
            add(Calendar.DAY_OF_MONTH, -1)
        }
        while (!month.after(lastDay)) {
            daysList.add(CalendarCell(monthTitle = monthNameFormat.format(month.time)))
            // Empty cells up to the month's first weekday, counted from the locale's first day.
            val leading = (month.get(Calendar.DAY_OF_WEEK) - month.firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK
            repeat(leading) { daysList.add(CalendarCell()) }
            val day = month.clone() as Calendar
            val daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (dayOfMonth in 1..daysInMonth) {
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                daysList.add(CalendarCell(date = startOfDay(day.time)))
            }
            month.add(Calendar.MONTH, 1)
        }
        changeSelectionState()
        return Builder()
    }

    /**
     * Recomputes which days can be picked and reads the picked range back from the cells' range
     * states (so a caller that resets every cell to [RangeState.NONE] clears the pick), then
     * redraws.
     */
    fun changeSelectionState() {
        val deactivated = deactivatedDates.map { startOfDay(it).time }.toHashSet()
        for (cell in daysList) {
            val date = cell.date
            cell.isSelectable = date != null && !date.before(minDate) && date.before(maxDate) &&
                date.time !in deactivated
        }
        startDate = daysList.firstOrNull { it.rangeState == RangeState.FIRST }?.date
        endDate = daysList.firstOrNull { it.rangeState == RangeState.LAST }?.date
        notifyDataSetChanged()
    }

    /** Marks where each day stands in the range from [start] to [end] (null: [start] alone). */
    private fun applyRange(start: Date?, end: Date?) {
        for (cell in daysList) {
            val date = cell.date
            cell.rangeState = when {
                date == null || start == null -> RangeState.NONE
                date == start -> RangeState.FIRST
                end != null && date == end -> RangeState.LAST
                end != null && date.after(start) && date.before(end) -> RangeState.MIDDLE
                else -> RangeState.NONE
            }
        }
    }

    fun notifyDataSetChanged() {
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Brings the cell of [date] into view; a date outside the calendar leaves the scroll as it is.
     */
    fun scrollToDate(date: Date, smoothScroll: Boolean) {
        val target = startOfDay(date)
        val position = daysList.indexOfFirst { it.date == target }
        if (position < 0) return
        if (smoothScroll) smoothScrollToPosition(position) else scrollToPosition(position)
    }

    /**
     * In [SelectionMode.SINGLE] the tapped day is the whole pick. In [SelectionMode.RANGE] the
     * first tap starts a range and the second ends it; a second tap before the start, or a tap
     * after a complete range, starts a new range.
     */
    private fun onDayTapped(date: Date) {
        val start = startDate
        if (selectionMode == SelectionMode.SINGLE || start == null || endDate != null || date.before(start)) {
            applyRange(date, null)
        } else {
            applyRange(start, date)
        }
        changeSelectionState()
        listener?.updateDateRange(startDate, endDate)
    }

    private fun startOfDay(date: Date): Date =
        Calendar.getInstance(timeZone, locale).apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    private class CellHolder(val textView: TextView) : ViewHolder(textView)

    /**
     * Draws month titles in bold across the row, and days as their number: picked days on the
     * brand colour (the ends filled, the days between tinted), unpickable ones faded.
     */
    private inner class CalendarAdapter : Adapter<CellHolder>() {

        override fun getItemCount(): Int = daysList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                val padding = ViewUtils2.dpToPx(CELL_PADDING_DP)
                setPadding(padding, padding, padding, padding)
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            return CellHolder(textView)
        }

        override fun onBindViewHolder(holder: CellHolder, position: Int) {
            val cell = daysList[position]
            val textView = holder.textView
            val context = textView.context
            val textColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT)
            val accent = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_BRAND_ONLY_LIGHT)
            textView.setOnClickListener(null)
            textView.background = null
            textView.alpha = 1f
            when {
                cell.monthTitle != null -> {
                    textView.text = cell.monthTitle
                    textView.setTypeface(null, Typeface.BOLD)
                    textView.setTextColor(textColor)
                }
                cell.date == null -> {
                    textView.text = ""
                }
                else -> {
                    val date = cell.date ?: return
                    textView.text = Calendar.getInstance(timeZone, locale).apply { time = date }
                        .get(Calendar.DAY_OF_MONTH).toString()
                    textView.setTypeface(null, Typeface.NORMAL)
                    textView.setTextColor(if (cell.rangeState == RangeState.FIRST || cell.rangeState == RangeState.LAST) Color.WHITE else textColor)
                    textView.background = when (cell.rangeState) {
                        RangeState.FIRST, RangeState.LAST -> GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(accent)
                        }
                        RangeState.MIDDLE -> GradientDrawable().apply {
                            setColor(accent)
                            alpha = MIDDLE_ALPHA
                        }
                        RangeState.NONE -> null
                    }
                    if (cell.isSelectable) {
                        textView.setOnClickListener { onDayTapped(date) }
                    } else {
                        textView.alpha = DISABLED_ALPHA
                    }
                }
            }
        }
    }

    companion object {
        private const val DAYS_IN_WEEK = 7
        private const val CELL_PADDING_DP = 10
        private const val MIDDLE_ALPHA = 64
        private const val DISABLED_ALPHA = 0.4f
    }
}
