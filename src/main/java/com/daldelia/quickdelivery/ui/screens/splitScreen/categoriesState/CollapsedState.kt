/*
 * Collapsed state: enabling swipe requests ExpandedState with swipe on, and disabling does
 * nothing.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.categoriesState

object CollapsedState : CategoriesState {
    override fun enableSwipe(onStateChange: StateChangeFunction) {
        onStateChange(ExpandedState, true)
    }

    override fun disableSwipe(onStateChange: StateChangeFunction) {
        // Already collapsed
    }
}
