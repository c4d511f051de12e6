package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageActivity
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The gift card landing page: the gift card landing link, routed by the wallet kit's deeplink
 * router for the quick delivery service, opens the landing page, which loads its page from the
 * stand-in and lists the card designs with their amounts under the page title, over the buy button.
 * Then the balance link opens the balance page, which shows what the claimed cards hold, card by card.
 */
@RunWith(AppHostRunner::class)
class GiftCardJobTest {

    @Test
    fun landingPageListsTheCardDesigns() {
        val home = HomeLaunch.start()
        WalletDeeplinkRouter.handleDeeplink("bistro://gift_card/landing?source=wallet", home, null, "QuickDelivery")
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is GiftCardLandingPageActivity)
        assertFalse("the gift card page finished", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /gw/gift-cards/order/landing-page 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no landing page call among $calls", "POST /gw/gift-cards/order/landing-page 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("GiftCardJobTest: the page shows $texts")
        assertTrue("no title in $texts", "Gift cards" in texts)
        val design = texts.indexOf("Happy birthday")
        assertTrue("the designs do not show in $texts", design >= 0 && texts.getOrNull(design + 1) == "\u20b9500 - \u20b92000")
        assertTrue("no buy button in $texts", "Buy a gift card" in texts)

        WalletDeeplinkRouter.handleDeeplink("bistro://gift_card_balance", home, null, "QuickDelivery")
        val balancePage = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $balancePage", balancePage is GiftCardBalanceActivity && !balancePage.isFinishing)
        val balanceTexts = HomeLaunch.visibleTexts(balancePage!!.window.decorView)
        println("GiftCardJobTest: the balance page shows $balanceTexts")
        val balance = listOf("Gift card balance", "Available balance", "\u20b91150", "Happy birthday card", "\u20b9650")
        assertEquals("the balance shown", balance, balanceTexts.take(balance.size))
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
