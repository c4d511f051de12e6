/*
 * Holds the host app's version name, flavor and version code, which AnalyticsState.init stores.
 */
package com.daldelia.blinkitanalytics.base.init

import java.io.Serializable

data class AnalyticsHostAppConstants(
  val appVersionName: String,
  val appFlavor : String,
  val appVersionCode: Int
) : Serializable
