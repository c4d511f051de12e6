package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * The name some pager indicators give [IndicatorRenderer]: what draws and sizes the dots.
 */
typealias IndicatorProvider = IndicatorRenderer
