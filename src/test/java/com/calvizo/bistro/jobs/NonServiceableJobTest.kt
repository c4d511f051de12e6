package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressActivity
import com.calvizo.consumerappsdk.ui.screens.nonServiceableView.NonServiceableViewActivity
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The non-serviceable job: the user moves the app's location to a place the stand-in doesn't
 * deliver to (AddressUtils.updateAppLocation, as the map's confirm does), the config is fetched
 * again for it and answers that it is no service area, and the app's config listener opens the
 * non-serviceable page (daldelia://non_serviceable), whose button opens the address search.
 */
@RunWith(AppHostRunner::class)
class NonServiceableJobTest {

    @Test
    fun aLocationOutsideTheServiceAreaOpensTheNonServiceablePage() {
        val home = HomeLaunch.start()
        // The start must leave a serviceable config, or the false checked later would prove
        // nothing about the move.
        assertEquals(true, ConfigCall.primaryConfigResponse?.isServiceArea)
        // The start has already made config calls, so a new one shows as a larger count, for
        // example 1 before and 2 after.
        val configCalls = HomeLaunch.backend.requests.count { it == "GET /v2/services/consumerappupdate 200" }

        val jaipur = Address(lat = 26.9124, lon = 75.7873, name = "Station Road", displayLineFirst = "Station Road")
        AddressUtils.updateAppLocation(address = jaipur, fetchConfigState = FetchConfigState.MANUAL_LOCATION_UPDATE)
        // Runs at most 100 rounds of idle(2) and stops once the home has a started activity
        // waiting; peeking leaves it queued for bringUpStarted below.
        for (step in 1..100) {
            HomeLaunch.idle(2)
            if (shadowOf(home).peekNextStartedActivity() != null) break
        }
        // The loop can also end by running out of rounds, so the config call is asserted
        // separately.
        assertTrue("no config call for the new location: ${HomeLaunch.backend.requests}",
            HomeLaunch.backend.requests.count { it == "GET /v2/services/consumerappupdate 200" } > configCalls)
        assertEquals(false, ConfigCall.primaryConfigResponse?.isServiceArea)

        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is NonServiceableViewActivity)
        assertFalse("the page is finishing", page!!.isFinishing)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the page shows $shown", shown.containsAll(listOf("Not available", "Not available message")))

        // The button's id comes from the app's own R, written out in full here.
        page.findViewById<android.view.View>(com.calvizo.bistro.R.id.select_location).performClick()
        val search = HomeLaunch.bringUpStarted(page)
        assertTrue("the button opened $search", search is SearchAddressActivity)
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
