/*
 * Orders search history entries newest first.
 */
package com.daldelia.quickdelivery.ui.screens.search.helpers

import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel

class LiveDataTimestampDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swapping o2 and o1 makes the larger timestamp sort first, so 200 comes before 100.
        return compareValues(
            (o2 as SearchHistoryModel).timestamp, (o1 as SearchHistoryModel).timestamp
        )
    }
}
