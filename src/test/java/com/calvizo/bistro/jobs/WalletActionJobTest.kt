package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.zomato.walletkit.wallet.ZWalletActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The wallet action job: on a layout page, a card whose click action is a wallet action
 * (wallet_action, operation add_money with its amount) runs through the action manager to the
 * wallet kit's client of its service type (made first, as the store makes it), which opens the
 * wallet's add money page; the page loads from the stand-in for that amount and shows the balance
 * and the button that adds it.
 */
@RunWith(AppHostRunner::class)
class WalletActionJobTest {

    @Test
    fun walletActionOpensAddMoneyForItsAmount() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=wallet_deals")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Add \u20b9500 to your wallet") }
        assertNotNull("no wallet card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        var view: View? = card
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        HomeLaunch.idle()

        val wallet = HomeLaunch.bringUpStarted(page)
        assertTrue("the wallet action opened $wallet", wallet is ZWalletActivity)
        assertFalse("the add money page finished", wallet!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no add money call among $calls", "POST /gw/payments/zomato_wallet/add_money 200" in calls)
        val texts = HomeLaunch.visibleTexts(wallet.window.decorView)
        println("WalletActionJobTest: the page shows $texts")
        assertEquals("the page title", "Add money", texts.firstOrNull())
        assertTrue("no balance in $texts", "Wallet balance \u20b9350" in texts)
        assertTrue("no add button for the action's amount in $texts", "Proceed to add \u20b9500" in texts)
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
