package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.library.zomato.jumbo2.JumboEventManager
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Events held while no analytics config is fetched yet go out once more than five are pending,
 * routed by the app's default config (set at its start for the launch and home events): App Launch
 * reaches Jumbo's event cache under the default's table, bistro_impression_events.
 */
@RunWith(AppHostRunner::class)
class AnalyticsDefaultConfigJobTest {

    @Test
    fun pendingEventsGoOutUnderTheDefaultConfig() {
        // Before the home starts no config is fetched: each event is held as pending.
        repeat(5) { SafeAnalytics.logEvent(hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event)) }
        SafeAnalytics.logEvent(hashMapOf("event_name" to AnalyticsEvent.AppLaunch.event))
        HomeLaunch.start()

        // Each cached event wraps its record (table name as key, the event as value) as JSON text.
        fun cached() = JumboEventManager.getInstance().cacheManager.readEvents(1000)
            .mapNotNull { record -> record.data?.payload?.optString("payload")?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } }
        val sent = { record: JSONObject ->
            record.optString("key") == "bistro_impression_events" && record.optJSONObject("value")?.optString("event_name") == "App Launch"
        }
        HomeLaunch.waitUntil { cached().any(sent) }
        assertTrue("App Launch is not in Jumbo's cache under the default's table: ${cached().map { it.optString("key") }}", cached().any(sent))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
