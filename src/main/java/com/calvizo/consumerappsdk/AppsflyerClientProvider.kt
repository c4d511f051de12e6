/*
 * Builds the Appsflyer analytics client from the application context at startup.
 */
package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.analytics.client.appsflyer.AppsflyerAnalyticsClient

suspend fun BaseConsumerApplication.appsflyerClient() = AppsflyerAnalyticsClient(applicationContext)
