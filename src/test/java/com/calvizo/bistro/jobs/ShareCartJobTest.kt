package com.calvizo.bistro.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Sharing the cart from the program's start: the cart (daldelia://cart) gets its toolbar's share
 * icon from the stand-in's cart (a CART_SHARE icon whose action opens daldelia://share-cart with
 * the sheet's layout id and the cart id); the icon shows as the toolbar's animated share icon, and
 * its tap opens the share sheet on the cart, which loads its layout (GET layout/share_cart) and
 * shows the cart's items, each with quantity x price and line total; its Share button opens the
 * share chooser with the shared cart's link.
 */
@RunWith(AppHostRunner::class)
class ShareCartJobTest {

    @Test
    fun theCartsShareIconOpensTheShareSheetWithTheCartsItems() {
        val home = HomeLaunch.start()
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
            CartItemUiData(productId = 5004, quantity = 1, unavailableQuantity = 0, productName = "Milk", price = 66.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)
        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")
        assertTrue("the cart did not come up: $cart", cart is CartActivity)
        cart as CartActivity
        // The list keeps its room under the toolbar once the share icon shows.
        HomeLaunch.waitUntil { HomeLaunch.visibleTexts(cart.window.decorView).containsAll(listOf("Tomatoes", "Milk")) }
        assertTrue("the cart's items are not shown", HomeLaunch.visibleTexts(cart.window.decorView).containsAll(listOf("Tomatoes", "Milk")))

        val toolbar = cart.findViewById<android.view.View>(R.id.toolbar)
        val share = HomeLaunch.allViews(toolbar).filterIsInstance<BLottieAnimationView>().singleOrNull { it.isShown }
        assertTrue("no share icon in the cart's toolbar", share != null)
        share!!.performClick()
        HomeLaunch.waitUntil { cart.supportFragmentManager.fragments.filterIsInstance<GenericBottomSheet>().singleOrNull()?.dialog?.window?.decorView
            ?.let { "Tomatoes" in HomeLaunch.visibleTexts(it) } == true }

        val sheet = cart.supportFragmentManager.fragments.filterIsInstance<GenericBottomSheet>().singleOrNull()
        assertTrue("the share sheet did not open: ${cart.supportFragmentManager.fragments}", sheet != null)
        assertTrue("no share sheet call among ${HomeLaunch.backend.requests}", "GET /layout/share_cart 200" in HomeLaunch.backend.requests)
        val shown = HomeLaunch.visibleTexts((sheet as DialogFragment).dialog!!.window!!.decorView)
        assertEquals("the share sheet shows: $shown",
            listOf("Tomatoes", "2 x ₹28", "₹56", "Milk", "1 x ₹66", "₹66"), shown.take(6))

        // The sheet's Share button shares the shared cart's link through the share chooser.
        val button = HomeLaunch.allViews(sheet.dialog!!.window!!.decorView).filterIsInstance<TextView>().singleOrNull { it.isShown && it.text.toString() == "Share" }
        assertTrue("no Share button in the sheet: $shown", button != null)
        generateSequence(button as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        HomeLaunch.idle(10)
        val chooser = shadowOf(cart).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue("shared: $shared", shared.startsWith("Here is my cart: daldelia://cart?shared_cart_id="))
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
