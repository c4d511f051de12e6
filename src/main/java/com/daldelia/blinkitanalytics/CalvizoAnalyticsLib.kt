package com.daldelia.blinkitanalytics

/**
 * The analytics library's entry point under the name the app's screens call it by: SafeAnalytics,
 * whose logEvent sends a map of event properties with its "event_name".
 */
typealias CalvizoAnalyticsLib = SafeAnalytics
