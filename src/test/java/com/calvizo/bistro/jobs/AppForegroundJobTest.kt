package com.calvizo.bistro.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.home.HomeActivity
import com.library.zomato.jumbo2.JumboEventManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * The app back from the background: the home is paused and stopped (as the home button does) and
 * restarted and resumed (as the app's icon does); the process lifecycle reports a foreground that
 * is not the first screen, and the device details tracker submits the launch device-details metric
 * to jumbo, whose on-device cache holds the events until they are synced.
 */
@RunWith(AppHostRunner::class)
class AppForegroundJobTest {

    @Test
    fun backFromBackgroundRecordsTheDeviceDetailsMetric() {
        val home = HomeLaunch.start()
        val before = launchMetrics()

        // The controller that took the home through its start, which Robolectric keeps on its shadow.
        val controller = ReflectionHelpers.getField<ActivityController<HomeActivity>>(shadowOf(home), "controller")
        controller.pause().stop()
        // The process lifecycle reports the stop a moment after the last activity's pause.
        HomeLaunch.waitUntil { ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED }
        controller.restart().resume()
        HomeLaunch.waitUntil { launchMetrics() > before }
        assertEquals("the launch device-details metrics in jumbo's cache", before + 1, launchMetrics())
    }

    /** How many launch device-details metrics jumbo's cache holds. */
    private fun launchMetrics(): Int = JumboEventManager.getInstance().cacheManager.readEvents(Int.MAX_VALUE)
        .count { it.data?.payload?.toString()?.contains("APP_LAUNCH_DEVICE_DETAILS") == true }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
