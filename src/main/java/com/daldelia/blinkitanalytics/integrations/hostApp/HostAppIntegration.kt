/*
 * Forwards every analytics event to the host app, whether or not it names tables, by passing its
 * name and properties to the QuickDeliveryLib held in AnalyticsState.callback, and needs no setup
 * of its own.
 */
package com.daldelia.blinkitanalytics.integrations.hostApp

import android.content.Context
import com.daldelia.blinkitanalytics.base.client.EventClient
import com.daldelia.blinkitanalytics.base.client.models.EventPayload
import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.quickdelivery.init.QuickDeliveryLib

class HostAppIntegration(applicationContext: Context) : EventClient(applicationContext) {

    override fun getClientName(): String {
        return "HOSTAPP"
    }

    override fun initialize(applicationContext: Context) {
        //Do nothing
    }

    /**
     * AnalyticsState.callback must be a QuickDeliveryLib here, or the cast throws
     * ClassCastException.
     */
    override fun trackEvent(payload: EventPayload) {
        (AnalyticsState.callback as QuickDeliveryLib).trackEvent(payload.name, payload.properties)
    }

    override fun trackTableEvent(payload: EventPayload) {
        (AnalyticsState.callback as QuickDeliveryLib).trackEvent(payload.name, payload.properties)
    }
}
