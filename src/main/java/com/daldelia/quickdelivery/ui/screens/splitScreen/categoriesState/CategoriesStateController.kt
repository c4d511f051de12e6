/*
 * Applies a categories state by recording it, setting the pager's swipe flag, then sliding the
 * header through CollapsibleViewAnimator. The state objects reach applyState through a
 * StateChangeFunction, so they pick the target state and this controller does the view work.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.categoriesState

import com.calvizo.calvizoCommonsKit.ui.customviews.CustomViewPager
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.CollapsibleViewAnimator

class CategoriesStateController(
    private val viewPager: CustomViewPager,
    private val verticalPageAnimationHandler: CollapsibleViewAnimator
) {

    var state: CategoriesState = CollapsedState

    fun applyState(newState: CategoriesState, isSwipe: Boolean, stickyContainer: StickyHeaderContainer) {
        state = newState
        viewPager.swipeEnabled = isSwipe

        // Expanded animates the header with isUp true; collapsed animates it back to zero.
        when (state) {
            is CollapsedState -> verticalPageAnimationHandler.animateHeader(false, stickyContainer)
            is ExpandedState -> verticalPageAnimationHandler.animateHeader(true, stickyContainer)
        }
    }
}
