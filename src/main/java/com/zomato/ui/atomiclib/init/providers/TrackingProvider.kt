package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.TrackingSource

interface TrackingProvider {
    fun trackEvent(
        trackingSource: TrackingSource,
        eventName: String,
        params: Map<String, String> = emptyMap(),
        extras: Map<String, String> = emptyMap(),
        flags: Map<String, String> = emptyMap(),
    )

    /** Records an action (a click) on the item that [trackingDataProvider] describes. */
    fun trackWithDataProvider(trackingDataProvider: TrackingSource?)

    /**
     * Records a click on the item that [source] describes, with [extras] (key/values such as an
     * amount) for providers that send custom attributes; by default the click alone is recorded.
     */
    fun trackClick(source: TrackingSource?, extras: Map<String, Any?>) = trackWithDataProvider(source)

    /** Records an impression of the item that [trackingDataProvider] describes. */
    fun dispatchTrackingData(trackingDataProvider: TrackingSource?)

    /** Records an impression of an image that carries its own tracking data. */
    fun trackImageImpression(imageData: TrackingSource?) = dispatchTrackingData(imageData)

    /** Checks a tracking type before it is used. */
    fun validateTrackingType(trackingType: String)

    /**
     * Convenience overload that sends empty extras and flags, and empty params unless given.
     */
    object TrackingProviderDefaults {
        fun trackEvent(
            provider: TrackingProvider,
            trackingSource: TrackingSource,
            eventName: String,
            params: Map<String, String> = emptyMap()
        ) = provider.trackEvent(trackingSource, eventName, params, emptyMap(), emptyMap())
    }

}
