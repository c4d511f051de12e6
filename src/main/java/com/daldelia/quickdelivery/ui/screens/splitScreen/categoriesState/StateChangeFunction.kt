/*
 * Callback that receives the target state and the pager swipe flag.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.categoriesState

typealias StateChangeFunction = (CategoriesState, Boolean) -> Unit
