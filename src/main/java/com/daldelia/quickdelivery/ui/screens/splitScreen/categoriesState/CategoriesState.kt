/*
 * Two-state contract letting each state decide how swipe toggles move it.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.categoriesState

sealed interface CategoriesState {
    fun enableSwipe(onStateChange: StateChangeFunction)
    fun disableSwipe(onStateChange: StateChangeFunction)
}
