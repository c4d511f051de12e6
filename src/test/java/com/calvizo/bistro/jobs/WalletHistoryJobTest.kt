package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.consumerappsdk.ui.screens.wallet.views.WalletActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The app's wallet page: the wallet link, opened through the app's router, brings up the wallet
 * screen, which loads the wallet's history from the stand-in and shows its balance over the
 * transactions, newest first.
 */
@RunWith(AppHostRunner::class)
class WalletHistoryJobTest {

    @Test
    fun walletPageShowsBalanceAndHistory() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "bistro://wallet")
        assertTrue("opened $page", page is WalletActivity)
        assertFalse("the wallet page finished", page!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no wallet history call among $calls", calls.any { it.startsWith("GET /v2/wallet/") && it.endsWith("/history 200") })
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the balance is not shown in $texts", texts.containsAll(listOf("\u20b9350", "Available balance")))
        val rows = listOf("Refund for order #1042", "+\u20b930", "Paid for order #1042", "-\u20b9180", "Money added", "+\u20b9500")
        assertTrue("the history does not show $rows in $texts", texts.filter { it in rows } == rows)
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
