package com.daldelia.blinkitanalytics.base.init

import com.daldelia.blinkitanalytics.networking.AnalyticsConfig

/**
 * What the host app supplies to the analytics library; the host app implements it.
 */
interface AnalyticsCallback {

    /**
     * Called on the analytics executor each time a new analytics config is in force, from the
     * cache or from the network. Hosts that don't follow config changes keep this default, which
     * ignores the update.
     */
    fun onAnalyticsConfigUpdated(config: AnalyticsConfig?) = Unit
}
