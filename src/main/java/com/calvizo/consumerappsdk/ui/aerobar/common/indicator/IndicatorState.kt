package com.calvizo.consumerappsdk.ui.aerobar.common.indicator

import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator

/**
 * The three-dot indicator of an aerobar pager, held for the pager controller that shows it.
 */
class IndicatorState(val indicator: ThreeDotIndicator)
