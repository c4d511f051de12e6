package com.daldelia.blinkitanalytics.base.init

object AnalyticsState {
    @JvmStatic
    fun getCallback(): AnalyticsCallback {
        return calvizoAnalyticsCallback
    }

    /** The host's callback, as a property; same as [getCallback]. */
    val callback: AnalyticsCallback
        @JvmName("callbackValue") get() = calvizoAnalyticsCallback

  /**
   * Three hours in milliseconds: 3 * 60 * 60 * 1000 = 10,800,000.
   */
  var cacheExpiryMillis: Long = 3 * 60 * 60 * 1000 //3 hrs
  var hostAppConstants : AnalyticsHostAppConstants? = null
  /**
   * Must be assigned before getCallback is called, or access throws.
   */
  lateinit var calvizoAnalyticsCallback: AnalyticsCallback
}
