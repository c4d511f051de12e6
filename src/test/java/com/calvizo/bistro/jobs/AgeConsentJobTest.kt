package com.calvizo.bistro.jobs

import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The age consent job from the program's start: an age-restricted product is in the local cart and
 * the cart opens through the app's deeplink router (daldelia://cart); the stand-in's cart answer
 * carries the page action open_age_consent_bottom_sheet (the data's "age_consent"), which the
 * action manager hands to the age consent sheet; its positive button runs the data's positive
 * actions (a toast).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeConsentJobTest {

    @Test
    fun cartWithAnAgeRestrictedProductAsksForConsent() {
        val home = HomeLaunch.start()
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5005, quantity = 1, unavailableQuantity = 0, productName = "Nicotine gum", price = 120.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)

        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")
        assertTrue("the cart did not come up: $cart", cart is CartActivity)
        HomeLaunch.idle(30)
        assertTrue("no cart call among ${HomeLaunch.backend.requests}", "POST /v5/carts 200" in HomeLaunch.backend.requests)
        val sheet = (cart as CartActivity).supportFragmentManager.fragments.filterIsInstance<AgeConsentBottomSheet>().firstOrNull()
        assertNotNull("no age consent sheet among ${cart.supportFragmentManager.fragments}", sheet)
        assertTrue("the sheet is not shown", sheet!!.dialog?.isShowing == true)

        sheet.requireView().findViewById<View>(R.id.positive_button).performClick()
        HomeLaunch.idle()
        assertEquals("the toast shown", "Thanks for confirming your age", ShadowToast.getTextOfLatestToast())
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
