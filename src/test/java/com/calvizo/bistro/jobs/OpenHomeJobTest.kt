package com.calvizo.bistro.jobs

import android.app.Instrumentation
import android.content.Intent
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.home.HomeActivity
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Back to the home from another screen: daldelia://home, opened through the app's deeplink router
 * from the store page, goes to the SDK's openHome, which starts the home activity on top of the
 * task (clear top, single top: the running home takes the intent, the screens above it close,
 * the task stays) with the link's query params; the running home takes it and shows its feed.
 */
@RunWith(AppHostRunner::class)
class OpenHomeJobTest {

    @Test
    fun homeLinkFromAnotherScreenBringsBackTheRunningHome() {
        val home = HomeLaunch.start()
        val store = HomeLaunch.openDeeplink(home, "daldelia://store/12")
        assertNotNull("the store page did not come up", store)

        DeeplinkRouter.handleDeeplink(store!!, url = "daldelia://home?source=store", extraParams = null)
        HomeLaunch.idle(5)
        val toHome = shadowOf(store).nextStartedActivity ?: shadowOf(store.application).nextStartedActivity
        assertNotNull("the link started nothing", toHome)
        assertEquals(HomeActivity::class.java.name, toHome.component?.className)
        val flags = toHome.flags
        assertTrue("not on top of the running home: $flags",
            flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        assertEquals("the task is cleared", 0, flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals(hashMapOf<String, Any>("source" to "store"), toHome.getSerializableExtra("query_params"))

        // The system hands a single-top intent to the running home.
        Instrumentation().callActivityOnNewIntent(home, toHome)
        HomeLaunch.idle()
        assertSame("the home did not take the intent", toHome, home.intent)
        assertFalse("the home is finishing", home.isFinishing)
        assertTrue("the home shows no feed", HomeLaunch.pageShown(home.window.decorView))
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
