/*
 * Compares search history entries so that sorting puts the most recent timestamp first.
 */
package com.daldelia.quickdelivery.ui.screens.search.helpers

import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel

class TimestampDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Every element must be a SearchHistoryModel, or the cast throws.
        return compareValues(
            (o2 as SearchHistoryModel).timestamp, (o1 as SearchHistoryModel).timestamp
        )
    }
}
