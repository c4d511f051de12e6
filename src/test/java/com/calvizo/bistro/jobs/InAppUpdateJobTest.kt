package com.calvizo.bistro.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.calvizo.appupdate.playstore.PlayStoreAppUpdateManager
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.appupdate.AppUpdate
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.daldelia.quickdelivery.common.deeplink.DeeplinkValidator
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.library.zomato.jumbo2.JumboEventManager
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/**
 * The in-app update job: a page card's click action trigger_in_app_update goes through
 * ActionManager to the host's update check (QuickDeliveryCallback.checkForUpdate), which asks Play
 * whether an update is there and runs the action's on_available actions if so. Play's update
 * service is the device's: the test gives the app's update manager Play's own fake
 * (FakeAppUpdateManager), with a newer version available.
 */
@RunWith(AppHostRunner::class)
class InAppUpdateJobTest {

    @Test
    fun pageCardChecksForAnUpdate() {
        val home = HomeLaunch.start()
        givePlayAnUpdate(home)
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=app_update")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Get the new version") }
        assertNotNull("no update card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        HomeLaunch.idle()
        assertEquals("the toast shown", "A new version is ready", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linkTheConfigDisablesAsksForAnUpdateAndIsReportedOnce() {
        // The remote config (the stand-in's data) disables one layout below Android 99 (the device runs 35), with an update as its fallback.
        val home = HomeLaunch.start()
        givePlayAnUpdate(home)
        // The validator reads the config once a process (an earlier test class's may have read none): it reads it afresh.
        DeeplinkValidator.deeplinkConfig.let { config ->
            config.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(config, QuickDeliveryLib.quickDeliverySDKCallback.getMap())
        }
        val link = "daldelia://layout?widget_layout_id=new_picks"
        assertNull("the disabled link opened a page", HomeLaunch.openDeeplink(home, link))
        assertEquals("the toast shown", "Non supported deeplink message", ShadowToast.getTextOfLatestToast())
        assertEquals("toasts shown", 1, ShadowToast.shownToastCount())
        fun reports() = JumboEventManager.getInstance().cacheManager.readEvents(1000)
            .mapNotNull { record -> record.data?.payload?.optString("payload")?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } }
            .filter { it.optString("key") == "deeplink_events" && it.optJSONObject("value")?.optString("deeplink") == link }
            .map { it.optJSONObject("value")!!.optString("event_name") }
        HomeLaunch.waitUntil { reports().isNotEmpty() }
        assertEquals("the link's reports", listOf("DEEPLINK_NON_SUPPORTED"), reports())
    }

    /** Play's update service is the device's: the app's update manager gets Play's fake, with a newer version. */
    private fun givePlayAnUpdate(home: Activity) {
        val play = FakeAppUpdateManager(home).apply { setUpdateAvailable(Int.MAX_VALUE) }
        PlayStoreAppUpdateManager::class.java.getDeclaredField("appUpdateManager")
            .apply { isAccessible = true }.set(AppUpdate.updateConfig.value, play)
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
