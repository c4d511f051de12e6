/*
 * Carries the config cache expiry and advertising id, which AnalyticsState.setInitModel copies
 * into its fields.
 */
package com.daldelia.blinkitanalytics.base.init

data class AnalyticsInitModel(val configExpiryTime: Long, val advertisingId: String?)
