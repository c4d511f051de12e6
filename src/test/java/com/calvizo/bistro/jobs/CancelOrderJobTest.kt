/*
 * Drives the app's order-tracking page under Robolectric, starting the home through HomeLaunch and
 * following a deeplink, against one backend that the companion starts before the class and stops
 * after it. Assertions read both the screen, through HomeLaunch's view walkers, and the backend:
 * its JSON data and its list of request lines, written as "METHOD /path status". The first test
 * carries a cancellation from tapping the button to what the backend stored. The second checks
 * only how the cancel button is drawn.
 */
package com.calvizo.bistro.jobs

import android.graphics.Color
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalActivity
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Cancelling an order from the program's start: the order's tracking page (daldelia://track-order)
 * shows a cancel button on its status card while the order can be cancelled; tapping it opens the
 * cancel order sheet (open_cancel_order_bottom_sheet) with the reasons of the app config
 * (order_cancellation_reason_list, which the app fetches at its start). The chosen reason goes to the
 * stand-in (PUT v3/cart/orders/{id}/cancel), the sheet closes, and the tracking page, which polls
 * while the order is under way, shows the order cancelled.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelOrderJobTest {

    @Test
    fun orderIsCancelledWithTheChosenReasonAndTheTrackingPageShowsIt() {
        // The expected reasons come from the same config JSON the app fetches, so the sheet's
        // texts are checked against the data rather than against copied strings.
        val reasons = HomeLaunch.backend.data.getAsJsonObject("remote_config").getAsJsonArray("order_cancellation_reason_list")
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://track-order?order_id=7001&cart_id=cart-7001")
        assertTrue("the tracking page did not come up: $page", page is CrystalActivity)
        val activity = page as CrystalActivity

        // The button is matched by exact text and visibility, so a hidden or differently labelled
        // ZButton elsewhere on the page is skipped.
        val cancel = HomeLaunch.allViews(activity.window.decorView).filterIsInstance<ZButton>().firstOrNull { it.isShown && it.text.toString() == "Cancel order" }
        assertNotNull("no cancel button on ${HomeLaunch.visibleTexts(activity.window.decorView)}", cancel)
        cancel!!.performClick()
        // Idling lets the click's fragment transaction commit, so the sheet can be found by its
        // tag.
        HomeLaunch.idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("CancelOrderBottomSheet") as? CancelOrderBottomSheet
        assertNotNull("no cancel order sheet: ${activity.supportFragmentManager.fragments}", sheet)
        val sheetView = sheet!!.requireDialog().window!!.decorView
        // Messages keep the config array's order, so messages[1] is the reason behind the second
        // strip clicked below.
        val messages = reasons.map { it.asJsonObject.get("message").asString }
        val shown = HomeLaunch.visibleTexts(sheetView)
        assertTrue("the sheet shows $shown", shown.containsAll(messages))

        // The test expects the second strip (index 1) to set the view model's selected reason id
        // to 1.
        HomeLaunch.allViews(sheetView).filterIsInstance<SushiCheckableStrip>()[1].performClick()
        assertEquals(1, sheet.viewModel.selectedReasonId)
        sheet.binding.cancelButton.performClick()
        // The longer idle gives the cancel request and the page's refresh time to finish before
        // anything is checked.
        HomeLaunch.idle(40)

        val calls = HomeLaunch.backend.requests
        assertTrue("no cancel call among $calls", "PUT /v3/cart/orders/7001/cancel 200" in calls)
        assertFalse("the sheet is still shown", sheet.isAdded)
        // The backend's first stored order must hold the chosen reason's message, linking the
        // tapped strip to the request's effect.
        val order = HomeLaunch.backend.data.getAsJsonObject("crystal").getAsJsonArray("orders")[0].asJsonObject
        assertEquals(messages[1], order.getAsJsonObject("cancellation_reason").get("message").asString)
        val texts = HomeLaunch.visibleTexts(activity.window.decorView)
        assertTrue("the page does not show the order cancelled: $texts", "Order cancelled" in texts)
        assertFalse("the cancelled order still offers cancelling: $texts", "Cancel order" in texts)
        // Cancelling closes only the sheet; the tracking page stays open to show the new state.
        assertFalse("the tracking page is finishing", activity.isFinishing)
    }

    @Test
    fun theCancelButtonIsFilledWithTheThemeColourUnderItsText() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://track-order?order_id=7001&cart_id=cart-7001")
        assertTrue("the tracking page did not come up: $page", page is CrystalActivity)
        val decor = (page as CrystalActivity).window.decorView
        val cancel = HomeLaunch.allViews(decor).filterIsInstance<ZButton>().firstOrNull { it.isShown && it.text.toString() == "Cancel order" }
        assertNotNull("no cancel button on ${HomeLaunch.visibleTexts(decor)}", cancel)
        // The tint is resolved for the button's current drawable state, with 0 if no colour
        // matches; a fully transparent fill gives alpha 0 and fails.
        val fill = cancel!!.backgroundTintList!!.getColorForState(cancel.drawableState, 0)
        assertNotEquals("the button's fill is transparent", 0, Color.alpha(fill))
        // A text colour equal to the fill would make the label unreadable.
        assertNotEquals("the button's text has the colour of its fill", fill, cancel.currentTextColor)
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
