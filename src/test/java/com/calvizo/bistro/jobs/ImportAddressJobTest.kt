/*
 * Two tests open the saved addresses page by its link, find the import banner by its data type
 * among the LocationAdapter's items and tap it, then work on the ImportAddressActivity that the
 * tap starts. The first saves the address that comes selected and, because the test host does not
 * deliver activity results on its own, hands the import page's result back to the saved page
 * before reading the list again. The second clears the selection through the page's view model and
 * checks that the button sends nothing and shows a prompt instead. The backend runs for the whole
 * class, so its request log keeps the calls of both tests.
 */
package com.calvizo.bistro.jobs

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.models.ImportAddressBannerData
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressActivity
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The address import: the saved addresses page shows the import banner while the user's other
 * account has addresses not saved here; a tap opens the import page, which lists them (the one
 * that comes checked, checked); its button imports the checked one (POST v4/address/zomato), and
 * back on the saved addresses page the list holds it.
 */
@RunWith(AppHostRunner::class)
class ImportAddressJobTest {

    @Test
    fun bannerImportsTheCheckedAddressIntoTheSavedOnes() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://user-address")!!
        val list = page.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv_user_address)
        // indexOfFirst gives -1 when no item is banner data, which the next assert reports; a
        // position with no bound view holder would make the lookup below throw.
        val bannerAt = (list.adapter as LocationAdapter).items.indexOfFirst { it is ImportAddressBannerData }
        assertTrue("no import banner among ${(list.adapter as LocationAdapter).items}", bannerAt >= 0)
        list.findViewHolderForAdapterPosition(bannerAt)!!.itemView.performClick()

        val import = HomeLaunch.bringUpStarted(page)
        assertTrue("the banner opened $import", import is ImportAddressActivity)
        HomeLaunch.idle()
        // startsWith matches a GET to this path whatever follows it, such as a query or the
        // status.
        assertTrue("no import list call", HomeLaunch.backend.requests.any { it.startsWith("GET /v4/address/zomato") })
        val shown = HomeLaunch.visibleTexts(import!!.window.decorView)
        assertTrue("the import page shows $shown", shown.containsAll(listOf("Parents", "Gym", "House 12, Sector 18, Noida")))
        val fragment = (import as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ImportAddressFragment>().single()
        // The selection map's values are addresses, so its labels show which ones came checked;
        // here only "Parents" of the listed ones.
        assertEquals("the checked addresses", listOf("Parents"), fragment.importViewModel.addressMapLiveData.value!!.values.map { it.label })

        fragment.binding.saveAddress.button!!.performClick()
        HomeLaunch.idle()
        assertTrue("no import call", "POST /v4/address/zomato 200" in HomeLaunch.backend.requests)
        assertEquals("the import's result", Activity.RESULT_OK, shadowOf(import).resultCode)
        // The result is passed back by hand: the import page's intent, code and data reach the
        // saved page's result handling, which updates the list.
        shadowOf(page).receiveResult(import.intent,
            shadowOf(import).resultCode, shadowOf(import).resultIntent)
        HomeLaunch.idle()
        // The adapter mixes banner data with addresses; filterIsInstance keeps only the addresses.
        val saved = (list.adapter as LocationAdapter).items.filterIsInstance<Address>()
        assertTrue("the saved addresses are ${saved.map { it.label }}", saved.any { it.label == "Parents" })
    }

    @Test
    fun importWithNoAddressChosenAsksForOneAndSendsNothing() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://user-address")!!
        val list = page.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv_user_address)
        val bannerAt = (list.adapter as LocationAdapter).items.indexOfFirst { it is ImportAddressBannerData }
        list.findViewHolderForAdapterPosition(bannerAt)!!.itemView.performClick()
        val import = HomeLaunch.bringUpStarted(page) as FragmentActivity
        HomeLaunch.idle()
        val fragment = import.supportFragmentManager.fragments.filterIsInstance<ImportAddressFragment>().single()
        // The user unticks whatever came ticked, so no address is chosen.
        fragment.importViewModel.addressMapLiveData.value!!.keys.toList().forEach { fragment.importViewModel.removeAddressFromSelection(it) }
        HomeLaunch.idle(5)

        // The count is taken before the tap because the log may already hold the first test's
        // import call; comparing with it works in either test order.
        val importsBefore = HomeLaunch.backend.requests.count { it == "POST /v4/address/zomato 200" }
        fragment.binding.saveAddress.button!!.performClick()
        HomeLaunch.idle()
        assertEquals("imports sent with no address chosen", importsBefore,
            HomeLaunch.backend.requests.count { it == "POST /v4/address/zomato 200" })
        // With nothing sent, this toast is the only sign that the button refused.
        assertEquals("the prompt", "Choose import addresses", ShadowToast.getTextOfLatestToast())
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
