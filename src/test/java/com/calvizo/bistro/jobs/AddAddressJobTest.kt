package com.calvizo.bistro.jobs

import android.view.View
import android.widget.TextView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.consumerappsdk.ui.screens.address.map.MapActivity
import com.calvizo.consumerappsdk.ui.screens.address.map.MapFragment
import com.calvizo.consumerappsdk.utils.LocationHelper
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The add-address job as far as it runs here: the saved addresses page's "Add new address" entry
 * opens the map page for a new address at the current location, which comes up with its address
 * form's view model (the bundled default template) and waits on the map's first camera stop for
 * the location lookup. Google Maps needs Play services, which the host lacks, so the map shows
 * the services' own message and never reports a camera stop.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddAddressJobTest {

    @Test
    fun addNewAddressOpensTheMapAtTheCurrentLocation() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://user-address")!!
        val entry = HomeLaunch.allViews(page.window.decorView)
            .first { (it as? TextView)?.text?.toString() == "Add new address" }
        generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val map = HomeLaunch.bringUpStarted(page)
        assertTrue("the entry opened $map", map is MapActivity)
        assertFalse("the map page is finishing", map!!.isFinishing)
        val fragment = (map as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        assertEquals(MapEntrySource.ADD_ADDRESS_WITH_REFRESH, fragment.entrySource)
        assertNull("a new address has no id", fragment.addressId)
        val here = LocationHelper.getCurrentLatLng()
        assertEquals(here.latitude, fragment.address!!.lat, 1e-9)
        assertEquals(here.longitude, fragment.address!!.lon, 1e-9)
        assertTrue("the lookup's empty-state card is not shown", fragment.binding.emptyStateLayout.root.isShown)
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
