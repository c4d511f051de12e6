package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.PurchaseGiftCardActivity
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * One gift card order: the gift card details link of an order, routed by the wallet kit's deeplink
 * router for the quick delivery service, opens the gift card pages on the order's summary, which
 * loads the order from the stand-in and shows its design, recipient, amount, date and where its
 * payment stands under the order's title, over the button to buy another gift card.
 */
@RunWith(AppHostRunner::class)
class GiftCardDetailsJobTest {

    @Test
    fun detailsShowTheOrder() {
        val home = HomeLaunch.start()
        WalletDeeplinkRouter.handleDeeplink("bistro://gift_card/details?order_id=GCO-3002&source=wallet", home, null, "QuickDelivery")
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is PurchaseGiftCardActivity)
        assertFalse("the gift card order page finished", page!!.isFinishing)
        val summary = (page as PurchaseGiftCardActivity).supportFragmentManager.fragments.lastOrNull()
        assertTrue("the order page shows $summary", summary is GiftCardOrderSummaryFragment)
        val calls = HomeLaunch.backend.requests
        assertTrue("no order details call among $calls", "POST /gw/gift-cards/order/details 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("GiftCardDetailsJobTest: the page shows $texts")
        val order = listOf(
            "Gift card order GCO-3002",
            "Design", "Thank you", "For", "Ravi", "Amount", "\u20b9500",
            "Ordered on", "2026-12-01", "Payment", "Payment pending",
            "Buy a gift card",
        )
        assertEquals("the order shown", order, texts.filter { it in order })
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
