package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToPositionSafely
import com.zomato.ui.atomiclib.utils.PostScheduler

/**
 * Keeps the filters sheet's left list (the categories, rvLeftWidgetized) on the selected category:
 * scrolls it there and moves the selection indicator when the selection changes.
 */
class FiltersBottomSheetRvStateProvider(private val sheet: FiltersBottomSheet) {

    /**
     * Scheduler on the left list; the indicator moves once the list has laid out the new position.
     */
    private val postScheduler by lazy {
        FiltersBottomSheetProvider(sheet, 3).invoke() as PostScheduler
    }

    fun scrollToPosition(position: Int) {
        // Below STARTED the sheet does nothing, including the scroll.
        if (!sheet.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        sheet.binding.rvLeftWidgetized.scrollToPositionSafely(position)
        // The indicator is only moved when the position actually changes.
        if (position != sheet.selectedPosition) {
            // A running animation is cancelled and cleared first, so two indicator updates never
            // animate at once.
            sheet.indicatorAnimator?.let { animator ->
                animator.cancel()
                sheet.indicatorAnimator = null
            }
            postScheduler.listener = SelectedIndicatorUpdater(sheet, position)
            postScheduler.scheduleUpdate()
        }
    }
}
