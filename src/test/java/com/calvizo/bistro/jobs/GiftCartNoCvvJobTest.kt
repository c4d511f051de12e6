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
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity

/**
 * Paying for a gift card with a saved card that needs no CVV (the card's no_cvv_details): the gift
 * cart's Pay now pays with the default method, which the gateway declines; the retry sheet closed,
 * Pay now places and pays a new order, declined again; on the retry sheet the card is chosen, and
 * the gift cart goes on with the payment at once (the sheet's result asks it to), showing the
 * no-CVV page (NoCvvFragment, in its no-CVV container) with the card's texts while the order is
 * placed again and the card pays with no CVV asked for. The gateway declines it: the page goes and
 * the retry sheet comes back.
 */
@RunWith(AppHostRunner::class)
class GiftCartNoCvvJobTest {

    @Test
    fun aCardThatNeedsNoCvvPaysForTheGiftCardWhileItsPageShows() {
        val home = HomeLaunch.start()
        WalletDeeplinkRouter.handleDeeplink("bistro://gift_card/landing?source=wallet", home, null, "QuickDelivery")
        val landing = HomeLaunch.bringUpStarted(home)!!
        landing.findViewById<ZButton>(R.id.bottomButton).performClick()
        HomeLaunch.idle()
        val page = HomeLaunch.bringUpStarted(landing) as FragmentActivity
        page.findViewById<ZButton>(R.id.bottomButton).performClick()
        HomeLaunch.idle()
        val cart = page.supportFragmentManager.fragments.lastOrNull()
        assertTrue("the pay button opened $cart", cart is GiftCartFragment)

        // Pay now pays with the default method; the gateway declines and the retry sheet comes up.
        // Closed, the gift cart takes Pay now again: a new order, declined, and the sheet offers the card.
        (cart as GiftCartFragment).cartButton!!.viewHolder.checkoutContainer.performClick()
        HomeLaunch.idle(40)
        val closed = HomeLaunch.bringUpStarted(page) as FragmentActivity
        (closed.supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as DialogFragment).dismiss()
        HomeLaunch.idle()
        shadowOf(page).receiveResult(closed.intent, shadowOf(closed).resultCode, shadowOf(closed).resultIntent)
        HomeLaunch.idle()
        cart.cartButton!!.viewHolder.checkoutContainer.performClick()
        HomeLaunch.idle(40)
        val retry = HomeLaunch.bringUpStarted(page)
        assertTrue("Pay now again opened $retry", retry is TransparentBottomSheetActivity)
        val sheet = (retry as FragmentActivity).supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as DialogFragment
        var row: View = HomeLaunch.allViews(sheet.dialog!!.window!!.decorView).first { (it as? TextView)?.text?.toString() == "Visa card ending 1881" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        HomeLaunch.idle()

        // The card chosen, the gift cart pays with it and shows its no-CVV page meanwhile.
        val shown = ArrayList<List<String>>()
        cart.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                if (fragment is NoCvvFragment) shown += HomeLaunch.visibleTexts(fragment.requireView())
            }
        }, false)
        shadowOf(page).receiveResult(retry.intent, shadowOf(retry).resultCode, shadowOf(retry).resultIntent)
        HomeLaunch.idle(60)
        println("GiftCartNoCvvJobTest: the no-CVV page showed $shown")
        assertEquals("the no-CVV page's texts", listOf(listOf("No CVV needed for this card", "Paying securely with your Visa card ending 1881")), shown)
        val calls = HomeLaunch.backend.requests
        assertEquals("the gift orders placed among $calls", 3, calls.count { it == "POST /gw/gift-cards/order/place 200" })
        assertEquals("the payments made among $calls", 3, calls.count { it == "POST /v2/sdk/make_payment 200" })
        assertTrue("a CVV was asked for", calls.none { "/v1/cards/recache/" in it })
        // The gateway declined the card: the page went and the retry sheet is back.
        assertTrue("the no-CVV page stayed", cart.childFragmentManager.findFragmentByTag("NoCvvFragment") == null)
        assertTrue("no retry sheet after the card's payment", HomeLaunch.bringUpStarted(page) is TransparentBottomSheetActivity)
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
