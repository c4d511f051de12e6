package com.daldelia.blinkitanalytics.base.client

import android.content.Context
import com.daldelia.blinkitanalytics.base.client.models.EventPayload
import com.daldelia.blinkitanalytics.base.mapper.PayloadMapper

/**
 * Subclasses set up in initialize, which runs from this init block before any subclass property
 * initializers, so those fields are not yet assigned there.
 */
abstract class EventClient(applicationContext: Context) {

  /** Extra properties for this client's events; set by [com.daldelia.blinkitanalytics.AnalyticsManager.addMappers]. */
  var mapper: PayloadMapper? = null

  val queuedEvents = arrayListOf<EventPayload>()
  val queuedTableEvents = arrayListOf<EventPayload>()
  var ready = false
  val initialized: Boolean

  init {
    initialize(applicationContext)
    initialized = true
    // onReady fires here only if initialize set ready to true; queued events are replayed after
    // it.
    if (ready) onReady()
    // Events queued before initialization are tracked once the client is set up
    queuedEvents.forEach { this.trackEvent(it) }
    queuedTableEvents.forEach { this.trackTableEvent(it) }
  }

  open fun onReady() {}

  open fun onForeground() {}

  open fun onBackground() {}

  abstract fun initialize(applicationContext: Context)

  abstract fun trackEvent(event: EventPayload)

  abstract fun trackTableEvent(event: EventPayload)

  abstract fun getClientName(): String
}
