/*
 * Reports widget impressions at most once per interval and keeps a running count for each widget
 * on each page. It also has a pass-through for plain page events. trackImpression finds the
 * current page's counter map in PageEntryRegistry and keys each widget by the hash of its
 * parameter map. When a widget is due, its counter is raised and the count is written into that
 * same map. The map is then sent as a PageAttributesEvent through AnalyticsManager.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.base.MultipleSnippetTrackingMeta
import com.daldelia.blinkitanalytics.events.core.PageAttributesEvent
import com.daldelia.blinkitanalytics.screen.pageEntry.PageEntryRegistry
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker

class ImpressionAnalytics {
    companion object ImpressionEvents {

        /** These impression events themselves, under the name some callers reach them by. */
        val events: ImpressionEvents
            get() = this

        fun trackImpression(params: HashMap<String, *>?) {
            // Callers pass maps of any value type; the counts below are written into the same map.
            @Suppress("UNCHECKED_CAST")
            val impressionTrackParams = params as HashMap<String, Any?>?
            val pageId = PageAttributesTracker.currentPage.pageInstanceUniqueId
            // Parameter maps with equal contents hash alike, so repeated calls for the same widget
            // share one counter, and a null map gets the id "0".
            val trackingId =
                (impressionTrackParams?.hashCode() ?: 0).toString()
            // A widget seen again within this many milliseconds is not reported again
            val minimumTimeBetweenImpressions =
                (impressionTrackParams?.get("minimum_time_between_impressions") as? Long)
                    ?: 5000L
            // The interval is honoured only when it is given as a Long; any other type, such as an
            // Int, falls back to 5000 ms.
            val currentTime = System.currentTimeMillis()

            // If the current page has no counter map in the registry, nothing is counted or sent.
            val pageImpressionMeta = PageEntryRegistry.pageMetaMap[pageId] ?: return

            val multipleSnippetTrackingMeta = pageImpressionMeta[trackingId]

            // Example with the 5000 ms default: the first call at t=0 creates count 1 and sends
            // the event, a call at t=3000 is dropped, and a call at t=6000 raises the count to 2
            // and sends. The gap must be longer than the interval; an equal gap is dropped.
            if (multipleSnippetTrackingMeta == null || (currentTime - multipleSnippetTrackingMeta.lastVisibleTs > minimumTimeBetweenImpressions)) {
                // If there is no event_name, nothing is counted or sent and the counter stays
                // unchanged.
                val eventName =
                    impressionTrackParams?.get("event_name") ?: return
                val impressionMeta =
                    PageEntryRegistry.pageMetaMap[pageId]?.get(trackingId)
                if (impressionMeta != null) {
                    impressionMeta.impressionCount += 1
                    impressionMeta.lastVisibleTs = System.currentTimeMillis()
                } else {
                    val snippetTrackingMeta =
                        MultipleSnippetTrackingMeta(1, System.currentTimeMillis())
                    PageEntryRegistry.pageMetaMap[pageId]?.put(trackingId, snippetTrackingMeta)
                }

                val snippetTrackingMeta = PageEntryRegistry.pageMetaMap[pageId]?.get(trackingId)
                // Only a Boolean true marks a child widget, and the flag is removed afterwards so
                // it is not sent as a property.
                if (impressionTrackParams?.get("is_child_widget") == true) {
                    impressionTrackParams["child_impression_count"] =
                        snippetTrackingMeta?.impressionCount ?: 0
                } else {
                    impressionTrackParams?.put(
                        "widget_impression_count",
                        snippetTrackingMeta?.impressionCount ?: 0
                    )
                }
                impressionTrackParams?.remove("is_child_widget")


                // The event carries the caller's own map object, which now holds the count, so the
                // caller sees these writes too.
                val event =
                    PageAttributesEvent(
                    eventName as String,
                    impressionTrackParams
                )
                AnalyticsManager.trackEvent(event)
            }
        }

        /**
         * Sends a map that has an event_name as a PageAttributesEvent, with no interval check and
         * no counting; a name that is not a String throws.
         */
        fun trackEvent(params: HashMap<String, *>){
            @Suppress("UNCHECKED_CAST")
            val impressionTrackParams = params as HashMap<String, Any?>
            val eventName = impressionTrackParams["event_name"] ?: return
            val event = PageAttributesEvent(eventName as String, impressionTrackParams)
            AnalyticsManager.trackEvent(event)
        }
    }
}
