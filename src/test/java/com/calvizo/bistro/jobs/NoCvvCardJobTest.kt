package com.calvizo.bistro.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity
import org.robolectric.Shadows.shadowOf

/**
 * Paying with a saved card that needs no CVV (the card's no_cvv_details): after a declined payment
 * the retry sheet offers the card; the cart's next payment of the order goes on with it at once, and
 * meanwhile the payment flow shows the no-CVV page (NoCvvFragment, which the cart adds in its
 * container) with the card's texts. The gateway declines the payment: the page goes and the retry
 * sheet comes back.
 */
@RunWith(AppHostRunner::class)
class NoCvvCardJobTest {

    @Test
    fun aCardThatNeedsNoCvvPaysWhileItsPageShows() {
        val home = HomeLaunch.start()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("cart_checkout_shimmer_timeout" to 10_000L))
        LocationHelper.saveAddress(Address(id = 301, lat = 28.6139, lon = 77.209, name = "Home", label = "Home", displayLineFirst = "Home"))
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)
        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")
        assertTrue("the cart did not come up: $cart", cart is CartActivity)
        val strip = HomeLaunch.cartStrip(cart!!)!!

        // The default method is declined; the retry sheet's card that needs no CVV becomes the cart's method.
        HomeLaunch.placeOrder(strip)
        val retry = HomeLaunch.bringUpStarted(cart)
        assertTrue("the retry sheet did not come up: $retry", retry is TransparentBottomSheetActivity)
        val sheet = (retry as FragmentActivity).supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as DialogFragment
        var row: View = HomeLaunch.allViews(sheet.dialog!!.window!!.decorView).first { (it as? TextView)?.text?.toString() == "Visa card ending 1881" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        HomeLaunch.idle()
        shadowOf(cart).receiveResult(retry.intent, shadowOf(retry).resultCode, shadowOf(retry).resultIntent)
        HomeLaunch.idle(60)

        // Paying with the card shows its page, in the cart, while the payment goes on.
        val pages = ArrayList<NoCvvFragment>()
        val shown = ArrayList<List<String>>()
        (cart as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                if (fragment is NoCvvFragment) { pages += fragment; shown += HomeLaunch.visibleTexts(fragment.requireView()) }
            }
        }, true)
        HomeLaunch.placeOrder(strip)
        println("NoCvvCardJobTest: the no-CVV page showed $shown")
        assertEquals("the no-CVV page's texts", listOf(listOf("No CVV needed for this card", "Paying securely with your Visa card ending 1881")), shown)
        // The card paid with no CVV asked for; the gateway declined, the page went and the retry sheet is back.
        val calls = HomeLaunch.backend.requests
        assertEquals("the payments made among $calls", 2, calls.count { it == "POST /v2/sdk/make_payment 200" })
        assertTrue("a CVV was asked for", calls.none { "/v1/cards/recache/" in it })
        assertTrue("the no-CVV page stayed", pages.none { it.isAdded })
        assertTrue("no retry sheet after the card's payment", HomeLaunch.bringUpStarted(cart) is TransparentBottomSheetActivity)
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
