package com.calvizo.calvizoCommonsKit.base.gms

import android.view.View
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingSource

/**
 * Runs the click action of a map control with the view's context, tracking the click first when the
 * control's tracking data allows it.
 */
object CrystalSnippetHelper {

    @JvmStatic
    fun actionItemClicked(action: ActionItemData, view: View, trackingSource: TrackingSource?) {
        if (trackingSource?.disableClickTracking() == false) {
            AnalyticsTrackingProvider().trackClick(trackingSource)
        }
        ActionManager.handleAction(view.context, action)
    }
}
