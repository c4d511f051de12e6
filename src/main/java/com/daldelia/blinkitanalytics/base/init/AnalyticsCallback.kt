package com.daldelia.blinkitanalytics.base.init

import com.daldelia.blinkitanalytics.networking.AnalyticsConfig
import com.library.zomato.jumbo2.Jumbo

/**
 * What the host app supplies to the analytics library; the host app implements it.
 */
interface AnalyticsCallback {

    /**
     * The id of the host app's current analytics session, sent with the events and requests of
     * that session. Hosts that keep no session of their own answer with Jumbo's running session.
     */
    fun getSessionId(): String = Jumbo.getSessionId()

    /**
     * Called on the analytics executor each time a new analytics config is in force, from the
     * cache or from the network. Hosts that don't follow config changes keep this default, which
     * ignores the update.
     */
    fun onAnalyticsConfigUpdated(config: AnalyticsConfig?) = Unit
}
