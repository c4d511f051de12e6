package com.daldelia.blinkitanalytics

/**
 * The event logger under the name the login screens use: the same [SafeAnalytics].
 */
typealias AnalyticsTracker = SafeAnalytics
