/*
 * Extends the read-only layout-details list with operations to append, insert at a position,
 * replace a range, remove items and update one entry; the append, insert and replace operations
 * report a Boolean result.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces

import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails

interface LayoutDetailsEditor : LayoutDetailsProvider {
    fun addItemsToLayoutDetails(listOfNewLayoutConfig: List<CwLayoutDetails?>): Boolean
    fun addItemsToLayoutDetails(itemPositionToAddAt: Int, listOfLayoutConfig: List<CwLayoutDetails?>): Boolean
    fun replaceItemsInLayoutDetails(
        startIndex: Int,
        count: Int,
        items: List<CwLayoutDetails?>
    ): Boolean

    fun removeItemsFromLayoutDetails(positionToRemoveFrom: Int, removeItemsFrom: Int)
    fun updateItemInLayoutDetails(index: Int, item: CwLayoutDetails?)
}
