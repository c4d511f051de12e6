package com.calvizo.bistro.jobs

import android.view.View
import android.widget.TextView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.GoogleMapStandIn
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagField
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.consumerappsdk.ui.screens.address.map.MapActivity
import com.calvizo.consumerappsdk.ui.screens.address.map.MapFragment
import com.calvizo.consumerappsdk.ui.screens.address.saveaddress.SaveAddressFragment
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
 * opens the map page for a new address at the current location. Google Maps runs over its
 * renderer's stand-in ([GoogleMapStandIn]; the host has no Play services), so the map's camera
 * comes to rest at the pin, the point is looked up (GET v1/location_info) and the confirm card
 * shows it; confirming opens the address details sheet, whose form (the tag field and the address
 * fields of the template) fills its list and comes to rest.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddAddressJobTest {

    @Test
    fun addNewAddressLooksUpThePinAndOpensTheDetails() {
        GoogleMapStandIn.install()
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

        // The map (over the renderer's stand-in) comes to rest at the pin, and the stand-in tells
        // what is there from its places: a serviceable point of Market Road, Old Town.
        assertTrue("no location lookup: ${HomeLaunch.backend.requests}",
            HomeLaunch.backend.requests.any { it.startsWith("GET /v1/location_info") && it.endsWith(" 200") })
        val card = fragment.binding.confirmLocationLayout
        assertTrue("the confirm card is not shown", card.root.isShown)
        assertEquals("Market Road", card.titleText.text.toString())
        assertEquals("Old Town, New Delhi", card.subtitleText.text.toString())
        assertEquals("Old Town", fragment.address!!.locality)

        // Confirming the point opens the address details sheet for the new address.
        card.confirmButton.performClick()
        HomeLaunch.idle(5)
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<SaveAddressFragment>().single()
        assertTrue("the details sheet is not shown", sheet.dialog!!.isShowing)
        assertEquals(MapEntrySource.ADD_ADDRESS_WITH_REFRESH, sheet.mapEntrySource)
        val texts = HomeLaunch.visibleTexts(sheet.dialog!!.window!!.decorView)
        assertTrue("the sheet's title is not shown", "Enter complete address" in texts)

        // The sheet's form comes from the address template: the tag field ("Save address as" with
        // its tags) and the address fields, in the template's order.
        val items = sheet.getRecyclerAdapter()!!.items
        assertTrue("no tag field in the form: $items", items.firstOrNull() is AddressTagField)
        assertEquals(listOf("house_no", "floor", "landmark", "name"), items.filterIsInstance<AddressField>().map { it.identifier })
        assertTrue("the tags are not shown: $texts", texts.containsAll(listOf("Save address as", "HOME", "WORK", "OTHER")))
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
