/*
 * Expanded state: disabling swipe requests CollapsedState with swipe off, and enabling does
 * nothing.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.categoriesState

object ExpandedState : CategoriesState {
    override fun enableSwipe(onStateChange: StateChangeFunction) {
        // Already expanded
    }

    override fun disableSwipe(onStateChange: StateChangeFunction) {
        onStateChange(CollapsedState, false)
    }
}
