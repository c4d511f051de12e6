package com.calvizo.bistro.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.GoogleMapStandIn
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagField
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressFieldView
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The add-address job: the saved addresses page's "Add new address" entry opens the map page for
 * a new address at the current location. Google Maps runs over its renderer's stand-in
 * ([GoogleMapStandIn]; the host has no Play services), so the map's camera comes to rest at the
 * pin, the point is looked up (GET v1/location_info) and the confirm card shows it; confirming
 * opens the address details sheet, whose form (the tag field and the address fields of the
 * template) fills its list. The house no and name typed in reach the form, Save posts the address
 * (POST v4/address), the save closes the map with result 1110, and the saved addresses page
 * reloads and lists the new address.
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

        // Typing the house no, the floor (a "9", which is also a piece of the phone prefix "+91 ")
        // and the name reaches the form; Save posts the address, whose save
        // (result 1110) closes the map, and the saved addresses page lists the new address.
        val list = sheet.binding.rvView
        for ((identifier, text) in listOf("house_no" to "12B, Rose Villa", "floor" to "9", "name" to "Asha")) {
            // The list is scrolled on, as a finger would, until the field's row is on screen.
            var field: AddressFieldView? = null
            repeat(20) {
                field = field ?: HomeLaunch.allViews(list).filterIsInstance<AddressFieldView>().firstOrNull { it.addressField?.identifier == identifier }
                if (field == null) { list.scrollBy(0, 100); HomeLaunch.idle(1) }
            }
            HomeLaunch.allViews(field!!).filterIsInstance<EditText>().single().setText(text)
        }
        assertEquals(listOf("12B, Rose Villa", "9", "Asha"), items.filterIsInstance<AddressField>().filter { it.identifier in setOf("house_no", "floor", "name") }.map { it.text })
        sheet.binding.saveAddress.performClick()
        HomeLaunch.idle(20)
        assertTrue("no save: ${HomeLaunch.backend.requests}", "POST /v4/address 200" in HomeLaunch.backend.requests)
        assertTrue("the map did not finish", map.isFinishing)
        assertEquals(1110, shadowOf(map).resultCode)
        shadowOf(page).receiveResult(map.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        HomeLaunch.idle(20)
        assertEquals(2, HomeLaunch.backend.requests.count { it == "GET /v4/address 200" })
        val saved = (page.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv_user_address).adapter as LocationAdapter)
            .items.filterIsInstance<Address>()
        assertEquals(listOf(301, 302, 303), saved.map { it.id }.sorted())
        val shownAddresses = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the new address is not shown: $shownAddresses",
            "12B, Rose Villa, 9, Market Road, Old Town, New Delhi" in shownAddresses)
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
