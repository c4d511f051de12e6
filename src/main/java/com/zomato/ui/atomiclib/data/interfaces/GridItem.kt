package com.zomato.ui.atomiclib.data.interfaces

/**
 * Row flags and counts are vars that can be reassigned after creation; position is read-only.
 */
interface GridItem {
    var isFirstRowItem: Boolean
    var isGridItem: Boolean
    var isLastRowItem: Boolean
    /**
     * Position of the item within its grid.
     */
    val gridItemPosition: Int
    var sectionCount: Int
    var totalGridItems: Int
}
