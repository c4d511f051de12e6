package com.calvizo.calvizoCommonsKit.ui.helper

import com.zomato.ui.atomiclib.data.CornerRadiusData

/**
 * Provides access to a [CornerRadiusData] container.
 */
interface CornerRadiusProvider {
    /**
     * Returns the [CornerRadiusData] instance for the implementing class.
     */
    val cornerRadiusData: CornerRadiusData?
}
