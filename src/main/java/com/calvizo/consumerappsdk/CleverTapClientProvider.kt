/*
 * Builds the CleverTap analytics client from the application context at startup.
 */
package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.analytics.client.clevertap.CleverTapAnalyticsClient

suspend fun BaseConsumerApplication.clevertapClient() =
    CleverTapAnalyticsClient(applicationContext)
