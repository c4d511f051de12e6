/*
 * Carries three optional bottom spacing and drag offset values, each left null when not set.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.models

data class SplitBottomContentModel(
    val primaryBottomSpacing: Int? = null,
    val detailBottomSpacing: Int? = null,
    val pageDragBottomOffset:Int? = null
)
