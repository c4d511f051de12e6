package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.cart.views.CartBottomSheetFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The quick checkout job: a link to the cart with the quick checkout source and the products to
 * buy (daldelia://cart?source=QUICK_CHECKOUT&product_ids=..) opens the cart as a sheet over the
 * home; its cart holds just those products, one each, which the sheet's cart page sends to the
 * stand-in's cart (POST v5/carts) and shows with their bill. The local cart stays as it was.
 */
@RunWith(AppHostRunner::class)
class QuickCheckoutJobTest {

    @Test
    fun quickCheckoutLinkOpensTheCartSheetWithItsProducts() {
        val home = HomeLaunch.start()
        HomeLaunch.openDeeplink(home, "daldelia://cart?source=QUICK_CHECKOUT&product_ids=5004")
        HomeLaunch.idle(30)

        val sheet = home.supportFragmentManager.fragments.filterIsInstance<CartBottomSheetFragment>().firstOrNull()
        assertNotNull("no quick checkout sheet: ${home.supportFragmentManager.fragments}", sheet)
        val calls = HomeLaunch.backend.requests
        assertTrue("no cart call among $calls", "POST /v5/carts 200" in calls)
        val shown = HomeLaunch.visibleTexts(sheet!!.requireDialog().window!!.decorView)
        println("QuickCheckoutJobTest: the sheet shows $shown")
        assertTrue("the product and its bill do not show: $shown", shown.containsAll(listOf("Milk", "Items total", "₹66", "Grand total", "₹95")))
        assertFalse("a product not asked for shows: $shown", "Tomatoes" in shown)
        assertTrue("the local cart changed", QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.isNullOrEmpty())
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
