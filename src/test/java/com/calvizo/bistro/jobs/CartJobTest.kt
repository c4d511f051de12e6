package com.calvizo.bistro.jobs

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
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
 * v5/carts) and lists what comes back: a card per item and the bill, totalled from the data.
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
        val calls = HomeLaunch.backend.requests
        assertTrue("no cart call among $calls", "POST /v5/carts 200" in calls)

        val items = (cart.findViewById<RecyclerView>(R.id.tab_recycler_view).adapter as UniversalAdapter).items
        val cards = items.filterIsInstance<CartItemProductCardData>()
        assertEquals("the item cards: $items", listOf("5001", "5004"), cards.map { it.productId })
        val bill = items.filterIsInstance<BillDetailItemData>()
            .associate { it.leftHeaderTextData?.text to it.rightHeaderTextData?.text }
        // 2 x 28 + 66, the delivery charge (under the free-delivery amount) and the handling charge.
        assertEquals("₹122", bill["Items total"])
        assertEquals("₹151", bill["Grand total"])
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
