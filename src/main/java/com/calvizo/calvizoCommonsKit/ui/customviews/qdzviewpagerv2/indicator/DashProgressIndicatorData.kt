/*
 * Holds the dash count, the initially wide dash and optional colours for DashProgressIndicator.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator

import com.calvizo.calvizoCommonsKit.base.data.IndicatorData

data class DashProgressIndicatorData (
    val indicatorData: IndicatorData? = null,
    val size: Int = 0,
    val selectedIndex: Int = 0,
)
