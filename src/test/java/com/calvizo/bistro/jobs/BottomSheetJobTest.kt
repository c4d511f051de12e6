package com.calvizo.bistro.jobs

import android.os.Looper
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The shared-address sheet: the app's share_address link, opened from the home through its
 * deeplink router, shows a bottom sheet over the home, which asks the stand-in for the sheet's
 * page (POST v1/layout/shared_address_details) with the link's address id and shows that saved
 * address.
 */
@RunWith(AppHostRunner::class)
class BottomSheetJobTest {

    @Test
    fun sharedAddressSheetShowsTheAddressOfTheLink() {
        val home = HomeLaunch.start()
        assertTrue("the link started an activity", HomeLaunch.openDeeplink(home, "daldelia://share_address?address_id=301") == null)
        HomeLaunch.waitUntil {
            val sheet = home.supportFragmentManager.fragments.filterIsInstance<CwBottomSheetFragment<*>>().first()
            "Shared address" in HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
        }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<CwBottomSheetFragment<*>>().firstOrNull()
        assertNotNull("no sheet over the home: ${home.supportFragmentManager.fragments}", sheet)
        val calls = HomeLaunch.backend.requests
        assertTrue("no sheet call among $calls", "POST /v1/layout/shared_address_details 200" in calls)
        val shown = HomeLaunch.visibleTexts(sheet!!.requireDialog().window!!.decorView)
        assertTrue("the sheet shows $shown", shown.containsAll(listOf("Shared address", "Home", "Flat 4B, Lotus Apartments, Market Road, Old Town, New Delhi")))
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
