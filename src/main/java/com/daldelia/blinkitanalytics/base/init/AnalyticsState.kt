package com.daldelia.blinkitanalytics.base.init

import android.app.Application
import com.daldelia.blinkitanalytics.AnalyticsManager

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

  /** The host application; set by [init]. */
  lateinit var application: Application

  /** The advertising id from the last [setInitModel]; null when the device has none. */
  var advertisingId: String? = null

  /**
   * Keeps the host's application, build constants and callback, and registers the default
   * clients, which need the application.
   */
  @JvmStatic
  fun init(application: Application, hostAppConstants: AnalyticsHostAppConstants, callback: AnalyticsCallback) {
    this.application = application
    this.hostAppConstants = hostAppConstants
    this.calvizoAnalyticsCallback = callback
    AnalyticsManager.addDefaultClients(application)
  }

  /** Takes the config cache expiry and the advertising id. */
  @JvmStatic
  fun setInitModel(initModel: AnalyticsInitModel) {
    cacheExpiryMillis = initModel.configExpiryTime
    advertisingId = initModel.advertisingId
  }
}
