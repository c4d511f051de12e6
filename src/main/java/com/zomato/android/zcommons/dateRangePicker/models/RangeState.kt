package com.zomato.android.zcommons.dateRangePicker.models

/**
 * Where a day of the date range picker stands in the picked range: outside it, its first day, a
 * day inside it, or its last day. A range of one day is [FIRST] alone.
 */
enum class RangeState {
    NONE,
    FIRST,
    MIDDLE,
    LAST
}
