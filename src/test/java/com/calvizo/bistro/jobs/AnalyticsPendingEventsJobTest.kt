package com.calvizo.bistro.jobs

import android.provider.Settings
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import com.daldelia.blinkitanalytics.identification.interfaces.IdentificationCallback
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.library.zomato.jumbo2.JumboEventManager
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Events tracked before the analytics config is in force: the analytics manager holds them as
 * pending; once the home's start fetches the config (GET v1/analytics_events_properties), they go
 * out to the integrations the config names, so an added product reaches Jumbo's event cache under
 * its table (cart_events in the stand-in's data).
 */
@RunWith(AppHostRunner::class)
class AnalyticsPendingEventsJobTest {

    @Test
    fun eventTrackedBeforeTheConfigGoesOutOnceItArrives() {
        // No config is in force before the home starts: the event is held as pending.
        SafeAnalytics.logEvent(hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event, "product_id" to "412"))
        HomeLaunch.start()
        assertTrue("no analytics config call", "GET /v1/analytics_events_properties 200" in HomeLaunch.backend.requests)

        // Each cached event wraps its record (table name as key, the event as value) as JSON text.
        fun cached() = JumboEventManager.getInstance().cacheManager.readEvents(1000)
            .mapNotNull { record -> record.data?.payload?.optString("payload")?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } }
        val sent = { record: JSONObject ->
            record.optString("key") == "cart_events" && record.optJSONObject("value")?.optString("event_name") == "Product Added"
        }
        HomeLaunch.waitUntil { cached().any(sent) }
        assertTrue("the pending event is not in Jumbo's cache: ${cached().map { it.optString("key") }}", cached().any(sent))
    }

    @Test
    fun eventsNameTheDeviceByItsIdInTheirHeader() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")
        HomeLaunch.start()

        // The common header of each cached event; the sync writes the same id there for events stored without one.
        fun deviceIds() = JumboEventManager.getInstance().cacheManager.readEvents(1000)
            .mapNotNull { record -> record.data?.payload?.optJSONObject("header")?.optString("device_id") }
        HomeLaunch.waitUntil { "5f2c8e10a4b7d391" in deviceIds() }
        assertTrue("the device's id is in no event's header: ${deviceIds().distinct()}", "5f2c8e10a4b7d391" in deviceIds())
    }


    /**
     * Backend analytics attributes whose values change, x and y both from 1 to 0: the listeners
     * are told, though the maps before and after hash alike ("x" hashes to 120, "y" to 121).
     */
    @Test
    fun changedBackendAttributesNotifyTheListeners() {
        HomeLaunch.start()
        val backend = AnalyticsIdentity.backendAttributes
        var events = 0
        backend.addCallback(object : IdentificationCallback {
            override fun onEvent() {
                events++
            }
        })
        backend.updateAttributes(mapOf("x" to 1, "y" to 1))
        HomeLaunch.waitUntil { backend.attributes?.get("x") == 1 }
        val before = events
        backend.updateAttributes(mapOf("x" to 0, "y" to 0))
        HomeLaunch.waitUntil { backend.attributes?.get("x") == 0 }
        assertEquals("the listeners told of the change", before + 1, events)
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
