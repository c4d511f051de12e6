/*
 * Opens the wallet dashboard through the wallet kit's router rather than the app's own router. It
 * then waits for the dashboard request to reach the backend and reads the page's visible texts for
 * the balance.
 */
package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The wallet page: the wallet's dashboard link, routed by the wallet kit's deeplink router for the
 * quick delivery service, opens the wallet page, which loads its balance and page from the stand-in.
 */
@RunWith(AppHostRunner::class)
class WalletJobTest {

    @Test
    fun walletPageLoadsItsBalance() {
        val home = HomeLaunch.start()
        WalletDeeplinkRouter.handleDeeplink("bistro://wallet/dashboard", home, null, "QuickDelivery")
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is ZWalletActivity)
        assertFalse("the wallet page finished", page!!.isFinishing)
        // The assertion after the wait repeats its check, so a missed request fails with the
        // request log in its message.
        HomeLaunch.waitUntil { "POST /gw/payments/zomato_wallet/dashboard 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no wallet page call among $calls", "POST /gw/payments/zomato_wallet/dashboard 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("WalletJobTest: the page shows $texts")
        // The amount is the visible text right after the label. indexOf gives -1 when the label is
        // missing, and getOrNull covers a label that comes last, so ["Wallet balance", "₹350"]
        // passes.
        val balance = texts.indexOf("Wallet balance")
        assertTrue("the balance does not show in $texts", balance >= 0 && texts.getOrNull(balance + 1)?.startsWith("\u20b9") == true)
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
