package com.calvizo.bistro.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views.UserAddressesActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The saved-addresses job: the app's user-address deeplink (the profile's address book) opens the
 * addresses page, which fetches the signed-in user's addresses from the stand-in (GET v4/address)
 * and lists them under the add-new entry; an address's options icon opens the sheet of its options
 * (open_bottom_sheet_v2 carrying its page, no api params).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedAddressesJobTest {

    @Test
    fun addressBookListsTheSavedAddressesFromTheBackend() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://user-address")
        assertTrue("opened $page", page is UserAddressesActivity)
        assertFalse("the page is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "GET /v4/address 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no address list call among $calls", "GET /v4/address 200" in calls)

        val list = page.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv_user_address)
        val addresses = (list.adapter as LocationAdapter).items.filterIsInstance<Address>()
        assertEquals(listOf(301, 302), addresses.map { it.id }.sorted())
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the page shows $shown", shown.containsAll(listOf("Add new address", "Home")))
        // The second address's row lies below the screen: the list is scrolled to it, as a user would.
        list.scrollToPosition((list.adapter as LocationAdapter).items.indexOfFirst { (it as? Address)?.id == 302 })
        HomeLaunch.idle()
        val scrolled = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the page shows $scrolled", "Work" in scrolled)
    }

    @Test
    fun addressOptionsOpenTheirSheetWithItsItems() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://user-address") as UserAddressesActivity
        val list = page.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv_user_address)
        HomeLaunch.waitUntil { (list.adapter as LocationAdapter).items.any { it is Address } }
        HomeLaunch.idle()
        // The options icon of the first address's row: its sheet's page is built on the phone.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { "Home" in HomeLaunch.visibleTexts(it) && it.findViewById<View>(com.calvizo.bistro.R.id.right_icon)?.isShown == true }
        row.findViewById<View>(com.calvizo.bistro.R.id.right_icon).performClick()
        var shown = emptyList<String>()
        HomeLaunch.waitUntil {
            val sheet = page.supportFragmentManager.fragments.filterIsInstance<CwBottomSheetFragment<*>>().single()
            shown = HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
            "Edit address" in shown
        }
        assertTrue("the sheet shows $shown", shown.containsAll(listOf("Select option", "Edit address", "Delete address")))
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
