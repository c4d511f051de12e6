/*
 * Holds two analytics clients behind lazy delegates, so neither FirebaseAnalytics nor
 * JumboAnalytics is built until its value is first read.
 */
package com.calvizo.analytics.core.provider

import com.calvizo.analytics.core.firebase.FirebaseAnalytics
import com.calvizo.analytics.core.firebase.base.BaseFirebaseAnalytics
import com.calvizo.analytics.core.jumbo.JumboAnalytics
import com.calvizo.analytics.core.jumbo.base.BaseJumboAnalytics

class DefaultAnalyticsProvider {

    val eventTracker: Lazy<BaseFirebaseAnalytics> = lazy { FirebaseAnalytics() }

    val analyticsLogger: Lazy<BaseJumboAnalytics> = lazy { JumboAnalytics() }
}
