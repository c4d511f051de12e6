package com.calvizo.bistro.jobs

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity

/**
 * Paying with ADCB TouchPoints: the cart's first payment (the default UPI) is declined, and from the
 * retry sheet the user picks the saved ADCB card, which the bank gives TouchPoints; the strip pays
 * again, and the card's eligibility check opens the TouchPoints page, which loads the card's points
 * from the stand-in. The seek bar moved to its end chooses what the points cover (the order's
 * amount, capped at the balance); submitting hands the points back to the cart, which pays with them.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ADCBTouchPointsJobTest {

    @Test
    fun theChosenTouchPointsGoBackToTheCartsPayment() {
        val home = HomeLaunch.start()
        LocationHelper.saveAddress(Address(id = 301, lat = 28.6139, lon = 77.209, name = "Home", label = "Home", displayLineFirst = "Home"))
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
            CartItemUiData(productId = 5004, quantity = 1, unavailableQuantity = 0, productName = "Milk", price = 66.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)
        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")!!
        val strip = HomeLaunch.cartStrip(cart)!!
        HomeLaunch.placeOrder(strip)

        // The default method is declined: the retry sheet's ADCB card becomes the cart's method.
        val retry = HomeLaunch.bringUpStarted(cart) as FragmentActivity
        val sheet = retry.supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as DialogFragment
        var row: View = HomeLaunch.allViews(sheet.dialog!!.window!!.decorView).first { (it as? TextView)?.text?.toString() == "ADCB card ending 1111" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        HomeLaunch.idle()
        shadowOf(cart).receiveResult(retry.intent, shadowOf(retry).resultCode, shadowOf(retry).resultIntent)
        HomeLaunch.idle(60)
        HomeLaunch.placeOrder(strip)

        // The card's eligibility check opens the TouchPoints page, which loads the card's points.
        val page = HomeLaunch.bringUpStarted(cart)
        val calls = HomeLaunch.backend.requests
        assertTrue("the card's payment opened $page after $calls", page is ADCBTouchPointsActivity)
        assertTrue("no TouchPoints call among $calls", "POST /v2/sdk/get_touchpoints_data 200" in calls)
        assertEquals("the card was paid before its points were chosen: $calls", 1, calls.count { it == "POST /v2/sdk/make_payment 200" })
        val views = HomeLaunch.allViews(page!!.window.decorView)
        val seekBar = views.first { it is SeekBar } as SeekBar
        assertEquals("the balance of 100 points in steps of 5", 20, seekBar.max)
        seekBar.progress = seekBar.max
        HomeLaunch.idle()
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("ADCBTouchPointsJobTest: the page shows $texts")
        assertTrue("the points chosen are not shown in $texts", "\u20b9 100.0" in texts)
        val submit = views.first { it is ZButton }
        assertTrue("the submit button is not enabled", submit.isEnabled)
        submit.performClick()
        HomeLaunch.idle()

        // The page closes with the points chosen, and the cart pays with them.
        assertTrue("the TouchPoints page did not close", page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val chosen = shadowOf(page).resultIntent.getSerializableExtra("extra_eligibility_info") as Map<*, *>
        assertEquals("100.0", chosen["touchpoint"])
        shadowOf(cart).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        HomeLaunch.idle(60)
        assertEquals("the payments made among $calls", 2, calls.count { it == "POST /v2/sdk/make_payment 200" })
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
