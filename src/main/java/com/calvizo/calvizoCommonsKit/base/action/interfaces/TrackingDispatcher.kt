/*
 * Declares one dispatch call that takes a Context, a nullable list of trackings with any element
 * type, a required card id string, and an optional TrackingDataProvider.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

import android.content.Context
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataProvider

interface TrackingDispatcher {
    fun dispatchTracking(
            context: Context,
            trackings: ArrayList<*>?,
            cardId: String,
            trackingImplementation: TrackingDataProvider?
    )
}
