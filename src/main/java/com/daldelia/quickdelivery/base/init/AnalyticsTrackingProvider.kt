package com.daldelia.quickdelivery.base.init

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource

class AnalyticsTrackingProvider : TrackingProvider {
    /**
     * Events sent through this interface method are dropped; only the two helper methods below
     * send anything.
     */
    override fun trackEvent(
        trackingDataProvider: TrackingSource,
        trigger: String,
        additionalParams: Map<String, String>,
        additionCleverTapParams: Map<String, String>,
        additionalAppsFlyerParams: Map<String, String>
    ) {
        // Intentionally left empty
    }

    /**
     * Records a widget action; a null source is passed on to AnalyticsHelper unchanged.
     */
    override fun trackWithDataProvider(trackingDataProvider: TrackingSource?) {
        AnalyticsHelper.trackWidgetAction(trackingDataProvider)
    }

    override fun validateTrackingType(trackingType: String) {
        // Intentionally left empty
    }

    /**
     * Records a widget impression rather than an action, even though the name suggests a general
     * dispatch.
     */
    override fun dispatchTrackingData(trackingDataProvider: TrackingSource?) {
        AnalyticsHelper.trackWidgetImpression(trackingDataProvider)
    }
}
