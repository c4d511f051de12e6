/*
 * Opens a bottom-sheet layout deeplink from the home, then reads the sheet that appears over it.
 * The test polls the sheet's dialog until its last product text shows. It then checks the
 * backend's request log and the header and product texts, taps the Milk card and checks that the
 * product page opens and loads. Every text lookup goes through sheetView, which returns the decor
 * view of the first CwBottomSheetFragment's dialog window. The companion starts the backend once
 * before the class and stops it afterwards.
 */
package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.pdp.PdpActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The layout sheet job: a layout link under the bottom-sheet tab type
 * (daldelia://bottom-sheet/layout?widget_layout_id=...) opens the layout's page as a sheet over the
 * page it was opened from, asked for under the tab type's layout path; a tapped product card opens
 * the product's page.
 */
@RunWith(AppHostRunner::class)
class LayoutSheetJobTest {

    @Test
    fun layoutSheetShowsItsProductsAndACardOpensItsPage() {
        val home = HomeLaunch.start()
        // A null result means no new activity started, so the sheet must be a fragment on the home
        // itself.
        assertNull("the link started an activity", HomeLaunch.openDeeplink(home, "daldelia://bottom-sheet/layout?widget_layout_id=deals_of_the_week"))
        val deadline = System.currentTimeMillis() + 20_000
        var shown = emptyList<String>()
        // The loop polls for at most 20 seconds and stops as soon as the last product line
        // appears; on timeout the assertions below report the texts last seen.
        while (System.currentTimeMillis() < deadline && "Whole wheat bread · 400 g · ₹45" !in shown) {
            HomeLaunch.idle(1)
            // While the sheet or its window is missing, orEmpty yields an empty list and the loop
            // keeps waiting.
            shown = sheetView(home)?.let { HomeLaunch.visibleTexts(it) }.orEmpty()
        }
        assertNotNull("no layout sheet over the home", sheetView(home))
        assertTrue("no layout call", "POST /v1/layout/bottom-sheet/deals_of_the_week 200" in HomeLaunch.backend.requests)
        assertTrue("the header is not shown: $shown", shown.containsAll(listOf("Deals of the week", "3 items")))
        // Only texts containing " · " are product lines, so the header texts drop out; the order
        // must match too.
        assertEquals("the products shown: $shown",
            listOf("Tomatoes · 500 g · ₹28 (save ₹7)", "Milk · 1 l · ₹66 (save ₹2)", "Whole wheat bread · 400 g · ₹45"),
            shown.filter { it.contains(" · ") })

        // Picks the leaf view that shows only Milk's line; first throws if there is none.
        val card = HomeLaunch.allViews(sheetView(home)!!)
            .first { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Milk · 1 l · ₹66 (save ₹2)") }
        var view: View? = card
        // Climbs parents to the nearest view with a click listener, the card's tappable container;
        // it ends at null if no ancestor has one.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertNotNull("nothing to tap holds the product", view)
        view!!.performClick()
        val pdp = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $pdp", pdp is PdpActivity && !pdp.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/product/5004 200" in HomeLaunch.backend.requests }
        assertTrue("the product's call", "POST /v1/layout/product/5004 200" in HomeLaunch.backend.requests)
    }

    /** The root view of the layout sheet's dialog over [activity], if one shows. */
    private fun sheetView(activity: FragmentActivity): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<CwBottomSheetFragment<*>>().firstOrNull()?.dialog?.window?.decorView

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
