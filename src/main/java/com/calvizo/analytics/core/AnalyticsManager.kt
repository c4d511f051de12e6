package com.calvizo.analytics.core

import com.calvizo.analytics.core.firebase.FirebaseAnalytics
import com.calvizo.analytics.core.init.interfaces.AnalyticsCallback
import com.calvizo.analytics.core.jumbo.JumboAnalytics
import com.calvizo.analytics.core.provider.DefaultAnalyticsProvider

object AnalyticsManager {

    val defaultProvider = DefaultAnalyticsProvider()

    /**
     * The casts throw ClassCastException if the provider supplies another implementation; reading
     * either property also forces the lazy value.
     */
    val firebase
        get() = defaultProvider.eventTracker.value as FirebaseAnalytics

    val jumbo
        get() = defaultProvider.analyticsLogger.value as JumboAnalytics

    /**
     * Set by AnalyticsInitializer; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var callback: AnalyticsCallback
}
