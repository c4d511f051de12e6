/*
 * Turns loosely typed property maps into analytics events and sends them through AnalyticsManager.
 * Each entry point uses a different event class: DefaultPropertiesEvent, OptionalPropertiesEvent
 * or PageAttributesEvent. Every method takes the name from the map's "event_name" and sends
 * nothing when it is absent. Every method also catches any exception, including the one a
 * non-String name raises on cast, and logs it with Timber at debug level.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.DefaultPropertiesEvent
import com.daldelia.blinkitanalytics.events.core.OptionalPropertiesEvent
import com.daldelia.blinkitanalytics.events.core.PageAttributesEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySource

import timber.log.Timber

object SafeAnalytics {

    /**
     * A null map or a missing name ends the call silently; otherwise the whole map, name included,
     * becomes the event's properties.
     */
    fun logEvent(optionalPropertiesMap: Map<String, Any?>?) {
        try {
            optionalPropertiesMap?.let {
                val name =
                    it["event_name"]
                        ?: return
                val event = DefaultPropertiesEvent(name as String, optionalPropertiesMap)
                AnalyticsManager.trackEvent(event)
            }

        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Applies the same checks as logEvent, but wraps the map in an OptionalPropertiesEvent
     * instead.
     */
    fun logEventLegacy(optionalPropertiesMap: Map<String, Any?>?) {
        try {
            optionalPropertiesMap?.let {
                val name =
                    it["event_name"]
                        ?: return
                val event = OptionalPropertiesEvent(name as String, optionalPropertiesMap)
                AnalyticsManager.trackEvent(event)
            }

        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun logEventWithEntrySource(
        optionalPropertiesMap: HashMap<String, Any?>,
        entrySourceMap: HashMap<String, Any?>
    ) {
        try {
            // The global entry-source defaults are replaced before the name is checked, so they
            // change even when no event is sent. ScreenAnalytics merges these defaults into every
            // screen event.
            EntrySource.defaultParams = entrySourceMap as HashMap<String, Any>
            optionalPropertiesMap.let {
                val name =
                    it["event_name"]
                        ?: return
                val event = OptionalPropertiesEvent(name as String, optionalPropertiesMap)
                AnalyticsManager.trackEvent(event)
            }

        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Sends the event with the current page attributes as its context; the analytics config picks
     * the vendors for its "event_name". Events without a String name are skipped, and any
     * exception is logged at debug level and swallowed.
     */
    fun trackContextualEventsOnRightVendor(optionalPropertiesMap: HashMap<String, Any?>?) {
        try {
            optionalPropertiesMap?.let {
                val name =
                    it["event_name"]
                        ?: return
                val event = PageAttributesEvent(name as String, optionalPropertiesMap)
                AnalyticsManager.trackEvent(event)
            }

        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
