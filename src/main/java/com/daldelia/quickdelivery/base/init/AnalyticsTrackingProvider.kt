package com.daldelia.quickdelivery.base.init

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.action.ToastActionData

/**
 * The tracking provider of the quick delivery library: clicks and impressions of snippets go to the
 * widget analytics of AnalyticsHelper, built from the tracking data that the snippet carries.
 */
class AnalyticsTrackingProvider : TrackingProvider {
    /**
     * Events sent through this interface method are dropped; only the helper methods below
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
     * Records a widget action (a tap); a null source is passed on to AnalyticsHelper unchanged.
     */
    override fun trackWithDataProvider(trackingDataProvider: TrackingSource?) {
        AnalyticsHelper.trackWidgetClick(trackingDataProvider)
    }

    /**
     * Records a click on the item that trackingDataProvider describes, as a tap of its widget; a
     * null source is passed on to AnalyticsHelper unchanged.
     */
    fun trackClick(trackingDataProvider: TrackingSource?) {
        AnalyticsHelper.trackClick(trackingDataProvider)
    }

    /**
     * Records a stats event of a story or other media (a tap, an impression, the time watched):
     * the tracking data's interactions under [eventName], with [params] ("var3", "var6", ...)
     * added as attributes.
     */
    fun trackStatsEvent(trackingData: TrackingSource?, params: MutableMap<String, Any>, eventName: String) {
        AnalyticsHelper.trackSnippetEvent(trackingData, eventName, params)
    }

    /**
     * Records an event that no snippet's tracking data describes (a page dismissal, ...): [params]
     * are sent as the event's properties under [eventName].
     */
    fun trackEvent(params: Map<String, String>, eventName: String) {
        SafeAnalytics.logEvent(params + ("event_name" to eventName))
    }

    /**
     * Records an event whose properties ([params], e.g. a story tap's action type and view time)
     * name it themselves: they are sent as they are.
     */
    fun track(params: Map<String, Any?>) {
        SafeAnalytics.logEvent(params)
    }

    /**
     * Records the impression of the 3D cart strip's floating button, from the tracking data that
     * the button carries.
     */
    fun trackFabImpression(fabData: CartStrip3DData.Fab3DData) {
        AnalyticsHelper.trackWidgetImpression(fabData)
    }

    /**
     * Records that a toast action showed its message, as an impression of the tracking data that
     * the toast carries.
     */
    fun trackToast(data: ToastActionData) {
        AnalyticsHelper.trackWidgetImpression(data)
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
