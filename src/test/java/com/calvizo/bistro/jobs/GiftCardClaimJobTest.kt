package com.calvizo.bistro.jobs

import androidx.lifecycle.lifecycleScope
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.common.payments.WalletSdkCommunicator
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Claiming a received gift card: its claim link, routed by the wallet kit's deeplink router with the
 * quick delivery service's wallet client (made first, as quick delivery does), opens the claim page, which loads the card from the stand-in and fills in
 * its code; with the PIN typed, the claim button claims the card into the wallet, which closes the
 * claim page and opens the wallet, whose balance now holds the card's amount.
 */
@RunWith(AppHostRunner::class)
class GiftCardClaimJobTest {

    @Test
    fun claimMovesTheCardIntoTheWallet() {
        val home = HomeLaunch.start()
        var routed = false
        WalletSdkCommunicator.withClient(home.lifecycleScope, "QuickDelivery") { wallet ->
            val link = "bistro://gift_card/claim_page?code=40021234&source=gift_card_share"
            WalletDeeplinkRouter.handleDeeplink(link, home, null, wallet.walletService.config.getServiceType())
            routed = true
        }
        HomeLaunch.idle()
        // The client is made in the background (at most 20 s).
        val made = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < made && !routed) HomeLaunch.idle(1)
        assertTrue("the wallet client was not made", routed)
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is GiftCardBalanceActivity)
        assertFalse("the claim page finished", page!!.isFinishing)
        val claim = (page as GiftCardBalanceActivity).supportFragmentManager.fragments.lastOrNull()
        assertTrue("the claim page shows $claim", claim is GiftCardClaimFragment)
        val calls = HomeLaunch.backend.requests
        assertTrue("no claim page call among $calls", "POST /gw/gift-cards/claim-page 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("GiftCardClaimJobTest: the claim page shows $texts")
        assertTrue("the card does not show in $texts", "Festive treats from Asha: \u20b9750" in texts)
        val fragment = claim as GiftCardClaimFragment
        assertEquals("the code filled in", "40021234", fragment.getFieldTexts().first)

        "5678".forEachIndexed { index, digit -> fragment.secondFields[index].editText!!.setText(digit.toString()) }
        fragment.redeemButton!!.performClick()
        HomeLaunch.idle()
        assertTrue("no claim call among $calls", "POST /gw/gift-cards/claim 200" in calls)
        assertTrue("the claim page stays open", page.isFinishing)
        val wallet = HomeLaunch.bringUpStarted(page)
        assertTrue("opened after the claim $wallet", wallet is ZWalletActivity)
        val walletTexts = HomeLaunch.visibleTexts(wallet!!.window.decorView)
        println("GiftCardClaimJobTest: the wallet shows $walletTexts")
        val balance = walletTexts.indexOf("Wallet balance")
        assertEquals("the wallet's balance with the card's \u20b9750", "\u20b91100", walletTexts.getOrNull(balance + 1))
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
