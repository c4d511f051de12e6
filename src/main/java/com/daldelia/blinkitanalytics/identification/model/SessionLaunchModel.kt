package com.daldelia.blinkitanalytics.identification.model

/**
 * Holds the data for a Launch Session.
 */
data class SessionLaunchModel(
    val deeplink: String?
)
