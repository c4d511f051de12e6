package com.calvizo.bistro.jobs

import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.molecules.ZTipPillView
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.PurchaseGiftCardActivity
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity

/**
 * Buying a gift card: the landing page's buy button opens the customisation page through its link,
 * which loads the page from the stand-in and shows the designs (the first one chosen), its amounts
 * and the message to write, over the button that pays the chosen amount; the button opens the
 * gift cart, which gets the cart of the chosen card from the stand-in and the user's default
 * payment method; its pay button places the gift order and pays it, which the gateway declines, and
 * the payment kit's retry sheet comes up.
 */
@RunWith(AppHostRunner::class)
class GiftCardPurchaseJobTest {

    @Test
    fun theBuyButtonOpensTheCustomisation() {
        val home = HomeLaunch.start()
        WalletDeeplinkRouter.handleDeeplink("bistro://gift_card/landing?source=wallet", home, null, "QuickDelivery")
        val landing = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $landing", landing is GiftCardLandingPageActivity)
        landing!!.findViewById<ZButton>(R.id.bottomButton).performClick()
        HomeLaunch.idle()
        val page = HomeLaunch.bringUpStarted(landing)
        assertTrue("opened $page", page is PurchaseGiftCardActivity)
        assertFalse("the customisation page finished", page!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no customisation call among $calls", "POST /gw/gift-cards/order/customization-page 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("GiftCardPurchaseJobTest: the page shows $texts")
        assertTrue("no title in $texts", "Customise your gift card" in texts)
        val design = texts.indexOf("Happy birthday")
        assertEquals("the chosen design in $texts", "Chosen design", texts.getOrNull(design + 1))
        assertTrue("the other designs do not show in $texts", "Thank you" in texts && "Festive treats" in texts)
        assertTrue("the amounts do not show as pills in $texts", listOf("\u20b9500", "\u20b91000", "\u20b92000").all { it in texts })
        val pills = page.findViewById<TipOptionViewHolder>(R.id.cart_tip_options_view).container
        (pills.getChildAt(1) as ZTipPillView).findViewById<View>(R.id.z_tip_pill_view_card).performClick()
        HomeLaunch.idle()
        // The tapped amount names the amount row, and no pill shows its (empty) amount field.
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertEquals("the amount row after the tap in $shown", "\u20b91000", shown.getOrNull(shown.indexOf("Choose an amount") + 1))
        val fields = (0 until pills.childCount).map { pills.getChildAt(it) as ZTipPillView }.flatMap { listOf(it.textInputField, it.cardTextInputField) }
        assertTrue("an amount field shows on the pills", fields.none { it.isShown })
        assertTrue("no message in $texts", "A little treat for you!" in texts)
        assertTrue("no pay button in $texts", "Proceed to pay \u20b9500" in texts)

        page.findViewById<ZButton>(R.id.bottomButton).performClick()
        HomeLaunch.idle()
        val cart = (page as PurchaseGiftCardActivity).supportFragmentManager.fragments.lastOrNull()
        assertTrue("the pay button opened $cart", cart is GiftCartFragment)
        val asked = cart!!.arguments?.getSerializable("init_model") as GiftCartRequestData
        assertEquals("the gift cart asks for the tapped amount", 1000f, asked.amount)
        val cartCalls = HomeLaunch.backend.requests
        assertTrue("no gift cart call among $cartCalls", "POST /gw/gift-cards/order/cart 200" in cartCalls)

        // The cart shows the card and the user's default method (the payment kit fetches it); its
        // button places the order and pays, the gateway declines, and the retry sheet comes up.
        val cartTexts = HomeLaunch.visibleTexts(page.window.decorView)
        println("GiftCardPurchaseJobTest: the cart shows $cartTexts")
        assertTrue("the cart's card and method in $cartTexts", listOf("Your gift card", "\u20b91000", "UPI", "Pay now").all { it in cartTexts })
        (cart as GiftCartFragment).cartButton!!.viewHolder.checkoutContainer.performClick()
        HomeLaunch.idle(40)
        val payCalls = HomeLaunch.backend.requests
        val steps = listOf("POST /v2/sdk/get_user_default_payment 200", "POST /gw/gift-cards/order/place 200", "POST /v2/sdk/make_payment 200")
        assertEquals("the payment calls among $payCalls", steps, payCalls.filter { it in steps }.distinct())
        val retry = HomeLaunch.bringUpStarted(page)
        assertTrue("the declined payment opened $retry", retry is TransparentBottomSheetActivity)
        assertFalse("the retry sheet finished", retry!!.isFinishing)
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
