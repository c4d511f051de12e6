package com.calvizo.bistro.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.GoogleMapStandIn
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.consumerappsdk.ui.screens.address.map.MapActivity
import com.calvizo.consumerappsdk.ui.screens.address.map.MapFragment
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressActivity
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressBottomSheet
import com.calvizo.consumerappsdk.utils.AddressUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The address search job: the app's address search (AddressUtils.openAddressSearch, as the
 * select-address action opens it) shows its sheet; a typed query is asked of Places, whose
 * stand-in asks the backend stand-in's places service, and the matching places show as
 * suggestions; tapping one looks the place up (GET v1/location_info with its place id) and opens
 * the map at it, to confirm the pin.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchAddressJobTest {

    @Test
    fun typedQueryShowsPlacesAndAPickedPlaceOpensTheMap() {
        GoogleMapStandIn.install()
        val home = HomeLaunch.start()
        AddressUtils.openAddressSearch(home, AddressSelectionType.SOURCE_FEED)
        val search = HomeLaunch.bringUpStarted(home)
        assertTrue("the search opened $search", search is SearchAddressActivity)
        assertFalse("the search is finishing", search!!.isFinishing)
        val sheet = (search as FragmentActivity).supportFragmentManager
            .findFragmentByTag("search_address") as SearchAddressBottomSheet

        // Typing goes to the view model after the bar's pause; the places answer comes back on
        // the main looper.
        sheet.binding.searchBar.editText.setText("road new delhi")
        val window = sheet.dialog!!.window!!.decorView
        var texts = emptyList<String>()
        for (step in 1..50) {
            HomeLaunch.idle(2)
            texts = HomeLaunch.visibleTexts(window)
            if ("Ring Road" in texts) break
        }
        assertTrue("no places lookup: ${HomeLaunch.backend.requests}",
            HomeLaunch.backend.requests.any { it.startsWith("GET /maps/api/place/autocomplete/json") && it.endsWith(" 200") })
        // A suggestion shows its place's name, then the rest of its description.
        assertTrue("the suggestions are not shown: $texts", texts.containsAll(listOf(
            "Market Road", "Old Town, New Delhi, Delhi", "Ring Road", "Lajpat Nagar, New Delhi, Delhi")))
        assertFalse("a place outside the query is suggested: $texts", "Station Road" in texts)

        val row = HomeLaunch.allViews(window)
            .first { (it as? TextView)?.text?.toString() == "Ring Road" }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        for (step in 1..50) {
            HomeLaunch.idle(2)
            if (shadowOf(search).peekNextStartedActivity() != null) break
        }
        assertTrue("no place lookup: ${HomeLaunch.backend.requests}",
            HomeLaunch.backend.requests.any { it.startsWith("GET /v1/location_info") && it.endsWith(" 200") })

        val map = HomeLaunch.bringUpStarted(search)
        assertTrue("the pick opened $map", map is MapActivity)
        assertFalse("the map page is finishing", map!!.isFinishing)
        val fragment = (map as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        assertEquals(MapEntrySource.SEARCH_SUGGESTION, fragment.entrySource)
        assertEquals("place-ring-road", fragment.placeId)
        assertEquals(28.5677, fragment.address!!.lat, 1e-9)
        assertEquals(77.2433, fragment.address!!.lon, 1e-9)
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
