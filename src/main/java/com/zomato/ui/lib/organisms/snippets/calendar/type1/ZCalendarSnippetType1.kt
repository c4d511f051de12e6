/*
 * Shows a date picker built on the platform CalendarView above an optional list of extra items,
 * with a separator between the two. Kotlin runs the init blocks and property initializers in
 * declaration order: orientation is set first, then the adapter is built from the renderers, and
 * then the layout is inflated and the calendar listener, grid layout manager and spacing
 * decoration are attached. setData then limits the calendar's range, picks the selected date and
 * first weekday, and fills or hides the list. Date changes go to CalendarDateChangeListener, which
 * is given this view.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CalendarView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setupSeparator
import com.zomato.ui.lib.R
import java.util.Calendar
import java.util.Date

class ZCalendarSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: OnDateChangeListener? = null,
    val viewRendererList: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<CalendarSnippetDataType1> {

    companion object {
        /**
         * Maps the names accepted in firstDayOfWeek to java.util.Calendar day constants.
         */
        enum class DayOfWeek(val value: Int) {
            MONDAY(Calendar.MONDAY),
            TUESDAY(Calendar.TUESDAY),
            WEDNESDAY(Calendar.WEDNESDAY),
            THURSDAY(Calendar.THURSDAY),
            FRIDAY(Calendar.FRIDAY),
            SATURDAY(Calendar.SATURDAY),
            SUNDAY(Calendar.SUNDAY)
        }
    }

    init {
        orientation = VERTICAL
    }

    @JvmField
    var data: CalendarSnippetDataType1? = null

    val calendarView: CalendarView
    val recyclerView: ZTouchInterceptRecyclerView
    val separator: ZSeparator
    private val defaultMaxDate: Long
    /**
     * Without viewRendererList this stays null, so the recycler has no adapter and the clear and
     * insert calls in setData do nothing.
     */
    val adapter: UniversalAdapter? =
        viewRendererList?.let { UniversalAdapter(it) }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_calendar_snippet_type_1, this, true)
        calendarView = findViewById(R.id.calendar_view)
        // Read before any setData changes it, so later binds without an end date can restore the
        // view's own maximum.
        defaultMaxDate = calendarView.maxDate
        recyclerView = findViewById(R.id.recycler_view)
        separator = findViewById(R.id.separator)

        calendarView.setOnDateChangeListener(CalendarDateChangeListener(this))
        recyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                recyclerView.context,
                spanItemProvider = CalendarSpanItemProvider(this),
            )
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingItemDecoration(CalendarSpacingProvider(adapter = adapter)))
    }

    /**
     * Null data is stored, but the views keep showing whatever the previous bind set.
     */
    override fun setData(data: CalendarSnippetDataType1?) {
        this.data = data
        if (data == null) return

        // Both bounds are reset on every bind so a missing or unparseable date clears any limit
        // left by earlier data; 0 and the view's original max date act as the default bounds.
        data.startDate
            ?.let { runCatching { it.parseDateToMillis() }.getOrNull() }
            .also { number ->
                if (number != null) {
                    calendarView.minDate = number.toLong()
                } else {
                    calendarView.minDate = 0
                }
            }
        data.endDate
            ?.let { runCatching { it.parseDateToMillis() }.getOrNull() }
            .also { number ->
                if (number != null) {
                    calendarView.maxDate = number.toLong()
                } else {
                    calendarView.maxDate = defaultMaxDate
                }
            }
        // Falls back to today when the initial date is missing, unparseable or outside the allowed
        // range
        run {
            val initialSelectedDateInMillis =
                this.data?.initialSelectedDate?.let { runCatching { it.parseDateToMillis() }.getOrNull() }?.toLong().takeIf {
                    itTimeStampInMillis ->
                    itTimeStampInMillis != null &&
                        itTimeStampInMillis <= calendarView.maxDate &&
                        calendarView.minDate <= itTimeStampInMillis
                }
            val defaultDateToBeSelectedInMillis =
                Date().time.takeIf {
                    it >= calendarView.minDate && it <= calendarView.maxDate
                }
            (initialSelectedDateInMillis ?: defaultDateToBeSelectedInMillis)?.also {
                calendarView.date = it
            }
        }

        separator.setupSeparator(data.separator)

        // Matching ignores case, so "monday" gives Calendar.MONDAY, while null or an unknown name
        // gives Sunday.
        calendarView.firstDayOfWeek =
            DayOfWeek.values().find {
                it.name.equals(data.firstDayOfWeek, true)
            }?.value ?: Calendar.SUNDAY

        val items: List<UniversalRvData>? = data.bottomContainer
        // Cleared on every bind, so after this items.size is 0 and the new list is inserted from
        // the start rather than appended.
        adapter?.clear()
        if (!items.isNullOrEmpty()) {
            // The list starts transparent and fades in over 500 ms each time new items are bound.
            recyclerView.alpha = 0f
            recyclerView.animate().alpha(1f).setDuration(500)
            separator.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            adapter?.insertAll(adapter.items.size, items)
        } else {
            recyclerView.visibility = View.GONE
            separator.visibility = View.GONE
        }
    }

    /**
     * Taken as interaction in the constructor; nothing in this class calls it directly.
     */
    interface OnDateChangeListener {
        fun onZCalendarSnippetDateChanged(
            selectedDate: Date,
            data: CalendarSnippetDataType1?,
            isProgrammatic: Boolean,
            shouldAnimate: Boolean
        )
    }
}
