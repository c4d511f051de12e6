package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetV2Type1
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalActivity
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV3
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The order tracking job from the program's start: the order's tracking page opens through the
 * app's deeplink router (daldelia://track-order with the order and cart ids, as a click action
 * does), loads the order's page from the stand-in (POST layout/crystal_track_order_page) and lists
 * it: the order's stage with its ETA (built from the data's stages), a card per item, then a
 * rating card that asks to rate the order's items. A tap on the status card opens the order
 * summary sheet (qd_open_generic_bottom_sheet, which the action manager hands to the crystal
 * page's generic bottom sheet) with the order's items and bill total.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderTrackingJobTest {

    @Test
    fun trackingPageOpensAndShowsTheOrderFromTheBackend() {
        val home = HomeLaunch.start()

        val page = HomeLaunch.openDeeplink(home, "daldelia://track-order?order_id=7001&cart_id=cart-7001")
        assertTrue("the tracking page did not come up: $page", page is CrystalActivity)
        assertFalse("the tracking page is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /layout/crystal_track_order_page 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no tracking call among $calls", "POST /layout/crystal_track_order_page 200" in calls)
        assertFalse("the page fell back to its degraded layout: $calls", calls.any { "degraded_track_order" in it })

        val fragment = (page as CrystalActivity).supportFragmentManager
            .findFragmentByTag(CrystalFragmentV3::class.simpleName) as CrystalFragmentV3
        val cards = fragment.universalAdapter!!.items.filterIsInstance<CrystalSnippetDataType1>()
        assertEquals("the cards: $cards", listOf("Packing your order", "Tomatoes", "Milk"), cards.map { it.title?.text })
        // The packing stage and the stages after it: 4 + 9 + 0 minutes.
        assertEquals("Arriving in 13 minutes", cards[0].subtitle1?.text)
        assertEquals(listOf("2 x ₹28", "1 x ₹66"), cards.drop(1).map { it.subtitle1?.text })
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("no rating card among $texts", texts.containsAll(listOf("How was your order?", "Tomatoes, Milk", "Rate order")))
        assertTrue("the page is not shown", HomeLaunch.pageShown(page.window.decorView))
    }

    @Test
    fun statusCardOpensTheOrderSummarySheet() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://track-order?order_id=7001&cart_id=cart-7001")
        assertTrue("the tracking page did not come up: $page", page is CrystalActivity)
        val activity = page as CrystalActivity
        val statusCard = HomeLaunch.allViews(activity.window.decorView).filterIsInstance<CrystalSnippetV2Type1>()
            .firstOrNull { it.isShown && it.data?.subtitle2?.text == "Order #7001" }
        assertNotNull("no status card on ${HomeLaunch.visibleTexts(activity.window.decorView)}", statusCard)
        statusCard!!.performClick()

        val expected = listOf("Order summary", "Order #7001", "Tomatoes", "2 x ₹28", "₹56", "Milk", "1 x ₹66", "Bill total ₹122")
        var sheet: GenericBottomSheet? = null
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !shown.containsAll(expected)) {
            HomeLaunch.idle(1)
            sheet = activity.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as? GenericBottomSheet
            shown = sheet?.dialog?.window?.decorView?.let { HomeLaunch.visibleTexts(it) }.orEmpty()
        }
        assertNotNull("no order summary sheet: ${activity.supportFragmentManager.fragments}", sheet)
        assertTrue("the sheet is not shown", sheet!!.dialog?.isShowing == true)
        assertTrue("the sheet shows $shown", shown.containsAll(expected))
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
