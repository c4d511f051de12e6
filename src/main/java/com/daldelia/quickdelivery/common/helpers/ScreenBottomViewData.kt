/*
 * Holds three visibility flags for bottom views, all defaulting to false.
 */
package com.daldelia.quickdelivery.common.helpers

data class ScreenBottomViewData(
    val isInformationStripVisible: Boolean = false,
    val isCartStripVisible: Boolean = false,
    val isAeroBarVisible: Boolean = false
)
