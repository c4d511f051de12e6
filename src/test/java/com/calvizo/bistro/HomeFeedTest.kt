package com.calvizo.bistro

import com.library.zomato.jumbo2.JumboEventManager
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import timber.log.Timber
import com.calvizo.bistro.constants.appicons.BistroAppIcon
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.consumerappsdk.appicon.models.AppIconPayload
import com.calvizo.consumerappsdk.utils.AppIconListTypeToken
import org.junit.Assert.assertEquals
import com.calvizo.performance.PerformanceManagers
import com.calvizo.performance.base.BasePerformanceManager

/**
 * The home job from the program's start: with the backend stand-in on loopback, the app takes its
 * config from it, the home feed asks it for its page (and prefetches the next one), the analytics
 * config is fetched, and the page's items show; the network clients' set-up reports its engine to Jumbo,
 * and the network kit's clients log each call with its body to Timber.
 */
@RunWith(AppHostRunner::class)
class HomeFeedTest {

    @Test
    fun homeFeedAsksTheBackendForItsPage() {
        val home = HomeLaunch.start()
        val calls = HomeLaunch.backend.requests
        assertTrue("no config call among $calls", "GET /v2/services/consumerappupdate 200" in calls)
        assertTrue("no feed call among $calls", "POST /v1/layout/feed 200" in calls)
        assertTrue("no next page prefetch among $calls", "POST /apple/user_vertical_feed 200" in calls)
        assertTrue("no analytics config call among $calls", "GET /v1/analytics_events_properties 200" in calls)
        val shown = HomeLaunch.visibleTexts(home.window.decorView)
        assertTrue("the feed's items are not shown: $shown", shown.containsAll(listOf("Tomatoes", "Bananas", "Whole wheat bread", "Milk")))
    }

    @Test
    fun networkEngineMetricReachesJumbo() {
        HomeLaunch.start()
        // The network clients' set-up records whether their engine was built (a pinning metric, app_ssl_pinning_metrics).
        fun tables() = JumboEventManager.getInstance().cacheManager.readEvents(1000)
            .mapNotNull { record -> record.data?.payload?.optString("payload")?.takeIf { it.isNotEmpty() }?.let { JSONObject(it).optString("key") } }
        HomeLaunch.waitUntil { "app_ssl_pinning_metrics" in tables() }
        assertTrue("no engine metric in Jumbo's cache: ${tables().distinct()}", "app_ssl_pinning_metrics" in tables())
    }

    @Test
    fun networkKitLogsTheFeedCall() {
        val logged = CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        }
        Timber.plant(tree)
        try {
            HomeLaunch.start()
        } finally {
            Timber.uproot(tree)
        }
        val feed = logged.firstOrNull { it.startsWith("NETWORK REQUEST") && "/v1/layout/feed" in it }
        assertTrue("the feed call is not logged: ${logged.filter { it.startsWith("NETWORK") }}", feed != null)
        assertTrue("the feed call's body is not logged: $feed", "Request Body: {" in feed!!)
    }

    /**
     * The remote list of app icons (remote config's app_icon_v3), read by the parser the home
     * reads it with: an entry names its icon, whatever its case.
     */
    @Test
    fun aRemoteAppIconEntryNamesItsIcon() {
        HomeLaunch.start()
        val icons: List<AppIconPayload> = CommonsKitConfig.gson.fromJson(
            """[{"app_icon": "default", "start_timestamp": 0, "end_timestamp": 9}]""", AppIconListTypeToken().type)
        assertEquals(BistroAppIcon.DEFAULT, icons.single().toAppIcon())
    }


    /**
     * The flavor given to the jumbo performance manager through the managers' common API is kept
     * in its shared attributes, which each of its traces copies at its start.
     */
    @Test
    fun theJumboPerformanceManagerKeepsTheFlavorItIsGiven() {
        HomeLaunch.start()
        val jumboManager = PerformanceManagers.getJumboManager()
        jumboManager.setFlavor("release")
        assertEquals("release", jumboManager.attributes[BasePerformanceManager.FLAVOR])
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
