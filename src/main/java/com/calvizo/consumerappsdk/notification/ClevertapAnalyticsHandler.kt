/*
 * Turns CleverTap notification properties into a "Clevertap Notification" impression event.
 */
package com.calvizo.consumerappsdk.notification

import com.daldelia.blinkitanalytics.ImpressionAnalytics

object ClevertapAnalyticsHandler {
    fun sendNotificationEvent(properties: Map<String, Any?>) {
        val finalProperties = HashMap<String, Any?>()
        // Only campaign_id and notification_type are kept, and every other input property is
        // dropped.
        finalProperties.putAll(buildCampaignProperties(properties))
        finalProperties["event_name"] =  "Clevertap Notification"
        ImpressionAnalytics.ImpressionEvents.trackEvent(finalProperties)
    }

    /**
     * For example, a wzrk_id of "123_456" gives campaign_id "123". A missing wzrk_id turns into
     * the string "null" through toString, so campaign_id becomes "null".
     */
    private fun buildCampaignProperties(properties: Map<String, Any?>): HashMap<String, Any?> = HashMap<String, Any?>().apply {
        // Campaign id is the part of wzrk_id before the first underscore
        put("campaign_id", properties["wzrk_id"].toString().split("_")[0])
        put("notification_type", "push")
    }
}
