package com.calvizo.analytics.core

import com.calvizo.analytics.core.firebase.FirebaseAnalytics
import com.calvizo.analytics.core.init.interfaces.AnalyticsCallback
import com.calvizo.analytics.core.jumbo.JumboAnalytics
import com.calvizo.analytics.core.jumbo.communicator.JumboConfig
import com.calvizo.analytics.core.provider.DefaultAnalyticsProvider
import com.library.zomato.jumbo2.Jumbo

/**
 * The analytics library's entry point: the Firebase tracker, the Jumbo tracker and the host's
 * callback that AnalyticsInitializer sets at startup.
 */
object CalvizoAnalytics {

    val defaultProvider = DefaultAnalyticsProvider()

    /**
     * The casts throw ClassCastException if the provider supplies another implementation; reading
     * either property also forces the lazy value.
     */
    val firebase
        @JvmName("firebase") get() = defaultProvider.eventTracker.value as FirebaseAnalytics

    val jumbo
        @JvmName("jumbo") get() = defaultProvider.analyticsLogger.value as JumboAnalytics

    /** The Jumbo tracker, as callers that name it the tracker reach it. */
    val tracker: JumboAnalytics
        @JvmName("tracker") get() = jumbo

    @JvmStatic
    fun getFirebase(): FirebaseAnalytics = firebase

    @JvmStatic
    fun getFirebaseAnalytics(): FirebaseAnalytics = firebase

    @JvmStatic
    fun getJumbo(): JumboAnalytics = jumbo

    @JvmStatic
    fun getJumboTracker(): JumboAnalytics = jumbo

    @JvmStatic
    fun getTracker(): JumboAnalytics = jumbo

    /** The Jumbo configuration built from [callback] at startup. */
    @JvmStatic
    fun getConfig(): JumboConfig = Jumbo.config

    /**
     * Set by AnalyticsInitializer; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var callback: AnalyticsCallback
}
