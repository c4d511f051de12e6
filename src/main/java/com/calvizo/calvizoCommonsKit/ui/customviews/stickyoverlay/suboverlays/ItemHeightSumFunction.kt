/*
 * Adds up the measured heights of the item-level sticky rows that are currently bound in the
 * container, leaving out any row listed in skipStickyItems.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData

class ItemHeightSumFunction(val stickyHeaderContainer: StickyHeaderContainer) : Function1<List<StickyData>, Int> {

    override fun invoke(skipStickyItems: List<StickyData>): Int {
        return stickyHeaderContainer.mergedStickyList
            .mapIndexed { index, baseRenderer: StickyData ->
                if (
                    stickyHeaderContainer.itemLevelSticky?.contains(baseRenderer) == true
                    && skipStickyItems.contains(baseRenderer).not()
                ) {
                    // Indexes in mergedStickyList are used as adapter positions. A row with no
                    // holder adds nothing, so if no matching row is bound the result is 0.
                    stickyHeaderContainer.findViewHolderForAdapterPosition(index)?.itemView
                } else {
                    null
                }
            }.filterNotNull()
            .sumOf { it.measuredHeight }

    }
}
