/*
 * Checks the wallet FAQ flow under the app host runner: a wallet kit action handled against the
 * home opens the FAQ activity, which must post to the FAQ page endpoint and then show the page
 * title and three questions. The backend is started once before the class and stopped after it.
 */
package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.android.zcommons.faq.views.GenericFaqActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.wallet.utils.WalletActionHandler
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The wallet's FAQ page: the wallet's "open_money_faq" click action, handled by the wallet kit's
 * action handler, opens the FAQ page of the wallet, which fetches the page from the stand-in and
 * lists its questions under the page title.
 */
@RunWith(AppHostRunner::class)
class FaqJobTest {

    @Test
    fun faqPageListsTheQuestions() {
        val home = HomeLaunch.start()
        // If the handler opens no FAQ page for this action and body, bringUpStarted yields some
        // other activity and the type check below fails.
        val action = ActionItemData("open_money_faq", BaseWalletKitPageData(postBody = "{\"type\":\"wallet\"}"))
        WalletActionHandler.handleAction(home, action, serviceType = "QuickDelivery")
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is GenericFaqActivity)
        assertFalse("the FAQ page finished", page!!.isFinishing)
        // The page's fetch can end after the activity starts, so the texts are read only once the
        // backend logs the call with a 200.
        HomeLaunch.waitUntil { "POST /gw/edition/v1/faq/page 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no FAQ page call among $calls", "POST /gw/edition/v1/faq/page 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        // Prints the whole shown list so a failing run's log holds more than one assertion
        // message.
        println("FaqJobTest: the page shows $texts")
        assertTrue("no title in $texts", "Bistro Money FAQs" in texts)
        // Each question is checked only for presence, so their order on the page is not tested.
        for (question in listOf("What is Bistro Money?", "How do I add money?", "Where do refunds go?")) {
            assertTrue("the question \"$question\" does not show in $texts", question in texts)
        }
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
