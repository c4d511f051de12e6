package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPromotionDependentPaymentState
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Applying a promo code from the program's start: with two products in the cart, the cart opens
 * (daldelia://cart) and, from it, the promo list (daldelia://promo_list); the code whose minimum
 * order the cart reaches shows Apply, and its tap (the apply_promo_code action) makes the code the
 * cart's applied code. The cart reloads with it (PATCH v5/carts with promo_codes) and its bill,
 * computed by the stand-in, shows the code's discount and the lower total.
 */
@RunWith(AppHostRunner::class)
class PromoApplyJobTest {

    @Test
    fun applyingAPromoCodePutsItsDiscountOnTheCartsBill() {
        val home = HomeLaunch.start()
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
            CartItemUiData(productId = 5004, quantity = 1, unavailableQuantity = 0, productName = "Milk", price = 66.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)
        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")
        assertTrue("the cart did not come up: $cart", cart is CartActivity)

        val promos = HomeLaunch.openDeeplink(cart!!, "daldelia://promo_list")
        assertTrue("the promo list did not come up: $promos", promos is CwActivity<*>)
        val shown = HomeLaunch.visibleTexts(promos!!.window.decorView)
        // The cart's items total (122) reaches WELCOME50's minimum only.
        assertTrue("the promo codes for the cart: $shown", shown.containsAll(listOf("WELCOME50", "Apply", "FRESH100", "Add ₹377 more")))
        val apply = HomeLaunch.allViews(promos.window.decorView).filterIsInstance<ZButtonWithLoader>()
            .single { it.isShown && "Apply" in HomeLaunch.visibleTexts(it) }
        val callsBefore = HomeLaunch.backend.requests.size
        apply.performClick()
        HomeLaunch.idle(30)

        val calls = HomeLaunch.backend.requests.drop(callsBefore)
        assertTrue("the cart did not reload after the apply: $calls", calls.any { it.startsWith("PATCH /v5/carts/") })
        val texts = HomeLaunch.visibleTexts(cart.window.decorView)
        val bill = listOf("Items total", "₹122", "Delivery charge", "₹25", "Handling charge", "₹4",
            "Discount (WELCOME50)", "-₹50", "Grand total", "₹101")
        assertEquals("the bill shown: $texts", bill, texts.dropWhile { it != bill.first() }.take(bill.size))
    }


    @Test
    fun theAppStoresAppliedPromoCodeStateGoesIntoAnObjectStream() {
        HomeLaunch.start()
        val store = getDefaultPreferencesManager()
        store.dispatch(PromotionDependentPaymentActions.SetPromotionCode("cart", listOf("SAVE50")), null, null)
        HomeLaunch.waitUntil { store.state.getPromotionDependentPaymentState().promotionDataMap["cart"] != null }
        val state = store.state.getPromotionDependentPaymentState()
        assertEquals(listOf("SAVE50"), state.promotionDataMap["cart"]?.appliedPromoCodes)
        val out = ByteArrayOutputStream()
        ObjectOutputStream(out).use { it.writeObject(state) }
        assertTrue("nothing written", out.size() > 0)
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
