/*
 * Moves the filter sheet's selection highlight to a newly chosen row of the left list when a
 * PostScheduler fires. The sheet's dividerThree view acts as a moving bar. It starts at the old
 * row and slides for 200 ms to the new row's indicator. IndicatorAnimatorListener then hands
 * control back to the sheet's updateSelectedIndicator. The sheet owns selectedIndicator,
 * selectedPosition and indicatorAnimator, and this code rewrites them in that order.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.view.View
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.daldelia.quickdelivery.R
import com.zomato.ui.atomiclib.utils.PostScheduler

class SelectedIndicatorUpdater(private val sheet: FiltersBottomSheet, private val position: Int) :
    PostScheduler.Listener {
    override fun onUpdate() {
        with(sheet) {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
            // Reading selectedIndicator can throw before any row has been selected, and the catch
            // lets the first selection carry on.
            try {
                selectedIndicator.visibility = View.INVISIBLE
            } catch (e: UninitializedPropertyAccessException) {
                // No indicator has been selected yet.
            }
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            val prevItemView =
                binding.recyclerOne.layoutManager?.findViewByPosition(previousSelectedPosition)
                        as? ImageTextSnippetTypeCategoryCard
            binding.dividerThree.apply {
                // When the old row is not laid out, the bar starts at the list top if moving down
                // or staying put, and at the list bottom if moving up. For example, going from row
                // 8 to row 2 starts it at recyclerOne.height.
                translationY =
                    prevItemView?.top?.toFloat() ?: (if (previousSelectedPosition <= position) 0f else binding.recyclerOne.height.toFloat())
                visibility = View.VISIBLE
            }
            val params = binding.dividerThree.layoutParams
            val currentItemView =
                binding.recyclerOne.layoutManager?.findViewByPosition(position) as? ImageTextSnippetTypeCategoryCard

            // The new row has no view in the layout manager, so the sheet's
            // updateSelectedIndicator is used instead of the slide.
            if (currentItemView == null) {
                updateSelectedIndicator()
            } else {
                currentItemView.apply {
                    getLocationOnScreen(IntArray(2))
                    selectedIndicator =
                        (currentItemView.findViewById(R.id.selected_indicator) as View)
                    setCurrentDataVisibility(true)
                    // Match the divider's height to the newly selected indicator.
                    params.height = selectedIndicator!!.height
                    binding.dividerThree.layoutParams = params
                    indicatorAnimator = binding.dividerThree.animate().apply {
                        // This moves the bar by the gap between its current y and the indicator's
                        // position in the list, which is the indicator y plus the row y.
                        translationYBy(selectedIndicator?.y!! + currentItemView.y - binding.dividerThree.y)
                        setDuration(200L)
                    }

                    indicatorAnimator?.setListener(IndicatorAnimatorListener(sheet))
                    indicatorAnimator?.start()
                }
            }
        }
    }
}
