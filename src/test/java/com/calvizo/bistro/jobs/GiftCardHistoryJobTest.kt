package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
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
 * The gift card orders: the gift card history link, routed by the wallet kit's deeplink router for
 * the quick delivery service, opens the gift card pages on their history, which loads the user's
 * orders from the stand-in and lists them under the page title, newest first, each with where its
 * payment stands.
 */
@RunWith(AppHostRunner::class)
class GiftCardHistoryJobTest {

    @Test
    fun historyListsTheOrders() {
        val home = HomeLaunch.start()
        WalletDeeplinkRouter.handleDeeplink("bistro://gift_card/history?source=wallet", home, null, "QuickDelivery")
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is PurchaseGiftCardActivity)
        assertFalse("the gift card orders page finished", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /gw/gift-cards/order/history 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no history call among $calls", "POST /gw/gift-cards/order/history 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("GiftCardHistoryJobTest: the page shows $texts")
        val orders = listOf(
            "Your gift card orders",
            "Thank you for Ravi, 2026-12-01", "\u20b9500, Payment pending",
            "Happy birthday for Asha, 2026-11-20", "\u20b91000, Payment failed",
        )
        assertEquals("the orders shown", orders, texts.filter { it in orders })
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
