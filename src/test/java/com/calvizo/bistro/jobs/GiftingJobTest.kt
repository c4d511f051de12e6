package com.calvizo.bistro.jobs

import android.os.Looper
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.gifting.views.GiftingActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The gifting job: with two products in the local cart (through the cart's database manager),
 * the gifting-details link, opened from the home through the app's deeplink router, brings up
 * the gifting page, which sends the cart's items to the stand-in (POST v1/layout/gifting_items)
 * and shows the items it may send as a gift.
 */
@RunWith(AppHostRunner::class)
class GiftingJobTest {

    @Test
    fun giftingPageListsTheCartItems() {
        val home = HomeLaunch.start()
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
            CartItemUiData(productId = 5004, quantity = 1, unavailableQuantity = 0, productName = "Milk", price = 66.0, merchantId = 101),
        ))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val page = HomeLaunch.openDeeplink(home, "daldelia://widgetized/gifting_details")
        assertTrue("the gifting page did not come up: $page", page is GiftingActivity)
        assertFalse("the page is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "Milk x 1" in HomeLaunch.visibleTexts(page.window.decorView) }
        val calls = HomeLaunch.backend.requests
        assertTrue("no gifting call among $calls", "POST /v1/layout/gifting_items 200" in calls)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the page shows $shown", shown.containsAll(listOf("Send as a gift", "Tomatoes x 2", "Milk x 1")))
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
