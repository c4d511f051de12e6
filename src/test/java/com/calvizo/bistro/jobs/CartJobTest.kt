package com.calvizo.bistro.jobs

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The cart job from the program's start: two products go into the local cart through the cart's
 * database manager (where an add-to-cart ends), then the cart opens through the app's deeplink
 * router (daldelia://cart); its page sends the local items to the stand-in's cart (POST
 * v5/carts) and shows what comes back: a card per item and the bill, totalled from the data;
 * its "fetch default payment instrument" action asks the payment SDK for the user's default.
 * The saved location has no address, so the checkout strip asks to choose one, and its tap opens
 * the address search, which loads the user's addresses.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartJobTest {

    @Test
    fun cartOpensAndListsTheItemsAndBillFromTheBackend() {
        val home = HomeLaunch.start()
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
            CartItemUiData(productId = 5004, quantity = 1, unavailableQuantity = 0, productName = "Milk", price = 66.0, merchantId = 101),
        ))
        val looper = shadowOf(Looper.getMainLooper())
        repeat(30) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")
        assertTrue("the cart did not come up: $cart", cart is CartActivity)
        assertFalse("the cart is finishing", cart!!.isFinishing)
        HomeLaunch.waitUntil { "₹151" in HomeLaunch.visibleTexts(cart.window.decorView) }
        val calls = HomeLaunch.backend.requests
        assertTrue("no cart call among $calls", "POST /v5/carts 200" in calls)

        // The page's "fetch default payment instrument" action went to the payment SDK.
        assertTrue("no default instrument call among $calls", calls.any { it.startsWith("POST /v2/sdk/get_user_default_payment") })

        val items = (cart.findViewById<RecyclerView>(R.id.tab_recycler_view).adapter as UniversalAdapter).items
        val cards = items.filterIsInstance<CartItemProductCardData>()
        assertEquals("the item cards: $items", listOf("5001", "5004"), cards.map { it.productId })
        // The list is on screen, not behind the shimmer: the item names and the bill show, each
        // amount after its label (2 x 28 + 66, the delivery charge under the free-delivery amount,
        // the handling charge).
        val texts = HomeLaunch.visibleTexts(cart.window.decorView)
        assertTrue("the items are not shown: $texts", texts.containsAll(listOf("Tomatoes", "Milk")))
        val bill = listOf("Items total", "₹122", "Delivery charge", "₹25", "Handling charge", "₹4", "Grand total", "₹151")
        assertEquals("the bill shown: $texts", bill, texts.dropWhile { it != bill.first() }.take(bill.size))
        // The checkout strip sticks at the bottom, in the page's sticky footer.
        val footer = cart.findViewById<RecyclerView>(R.id.sticky_footer)
        assertTrue("no checkout strip in the footer", footer.isShown &&
            (footer.adapter as UniversalAdapter).items.any { it is CheckoutStripSnippetData })

        // The strip's button asks for an address; tapping it (the raised button checks out on
        // touch up) opens the address search, which loads the saved addresses.
        val strip = HomeLaunch.findStrip(footer)!!
        assertEquals(cart.getString(R.string.qd_choose_address_text), strip.viewHolder.actionText.text.toString())
        val time = SystemClock.uptimeMillis()
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val search = HomeLaunch.bringUpStarted(cart)
        assertTrue("the address search did not come up: $search", search is SearchAddressActivity)
        assertFalse("the address search is finishing", search!!.isFinishing)
        HomeLaunch.waitUntil { "GET /v4/address 200" in HomeLaunch.backend.requests }
        assertTrue("no address list call among ${HomeLaunch.backend.requests}", "GET /v4/address 200" in HomeLaunch.backend.requests)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            HomeLaunch.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
