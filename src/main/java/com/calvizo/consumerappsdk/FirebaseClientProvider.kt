/*
 * Builds the Firebase analytics tracker from the application context at startup.
 */
package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.analytics.client.firebase.FirebaseAnalyticsTracker

suspend fun BaseConsumerApplication.firebaseClient() =
    FirebaseAnalyticsTracker(applicationContext)
