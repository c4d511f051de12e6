/*
 * Lets the span-configured grid layout look up the snippet's adapter item at a position, or null
 * when there is no adapter.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CalendarSpanItemProvider(val snippet: ZCalendarSnippetType1) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return snippet.adapter?.getItem(position)
    }
}
