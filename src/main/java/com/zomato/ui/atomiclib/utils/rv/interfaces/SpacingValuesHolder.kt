package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Data compared by its hash when the list diffs its items, and that may be captured when the
 * list takes a snapshot of its items.
 */
interface SpacingValuesHolder {
    val comparisonHash: String?
    var shouldIncludeInSnapshot: Boolean?
}
