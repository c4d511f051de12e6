package com.calvizo.bistro.jobs

import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.walletkit.R
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageActivity
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The wallet's intro: the money intro link, routed by the wallet kit's deeplink router for the
 * quick delivery service, opens the intro page, which loads from the stand-in and lists the balance
 * and the wallet's points; its button's action opens the add money page, loaded for the intro.
 */
@RunWith(AppHostRunner::class)
class MoneyIntroJobTest {

    @Test
    fun introListsThePointsAndItsButtonOpensAddMoney() {
        val home = HomeLaunch.start()
        // The home is the context the router starts the intro from, so the started page is read
        // from the home next.
        WalletDeeplinkRouter.handleDeeplink("bistro://wallet/money_intro", home, null, "QuickDelivery")
        val intro = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $intro", intro is ZomatoMoneyIntroPageActivity)
        assertFalse("the intro finished", intro!!.isFinishing)
        HomeLaunch.waitUntil { "POST /gw/payments/in/zomato_money_v2/intro 200" in HomeLaunch.backend.requests }
        assertTrue("no intro call among ${HomeLaunch.backend.requests}",
            "POST /gw/payments/in/zomato_money_v2/intro 200" in HomeLaunch.backend.requests)
        val texts = HomeLaunch.visibleTexts(intro.window.decorView)
        println("MoneyIntroJobTest: the intro shows $texts")
        // The balance must be the text right after its label: [..., "Wallet balance", "₹350", ...]
        // passes, while a missing label (index -1) or a label last in the list fails.
        assertTrue("no balance in $texts", texts.indexOf("Wallet balance").let { it >= 0 && texts.getOrNull(it + 1) == "\u20b9350" })
        assertTrue("the points do not show in $texts", texts.containsAll(listOf("One tap payments", "Instant refunds")))
        // The button's label must be the very last visible text, below the points.
        assertTrue("no button in $texts", texts.lastOrNull() == "Add money")

        // The id is the wallet kit's R.id.bottomButton, not the app's.
        intro.findViewById<View>(R.id.bottomButton).performClick()
        val addMoney = HomeLaunch.bringUpStarted(intro)
        assertTrue("the button opened $addMoney", addMoney is ZWalletActivity)
        HomeLaunch.waitUntil { "POST /gw/payments/zomato_wallet/add_money 200" in HomeLaunch.backend.requests }
        assertTrue("no add money call among ${HomeLaunch.backend.requests}",
            "POST /gw/payments/zomato_wallet/add_money 200" in HomeLaunch.backend.requests)
        val page = HomeLaunch.visibleTexts(addMoney!!.window.decorView)
        // The amount line is matched only by its prefix.
        assertTrue("the add money page shows $page", "Add money" in page && page.any { it.startsWith("Proceed to add") })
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
