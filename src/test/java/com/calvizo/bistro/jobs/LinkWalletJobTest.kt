package com.calvizo.bistro.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.wallets.CreateWalletFragment

/**
 * Linking a wallet by its code: on the payment options page (the cart's payment client's select
 * intent), the row of a wallet not linked opens the linking page; the typed email and phone ask
 * the stand-in to send a code (v2/sdk/add_wallet), the code screen comes up, and the code sent,
 * typed, links the wallet (v2/sdk/link_wallet). The page, loaded again on the result, shows the
 * wallet linked with its balance; as that is below the amount to pay, its row opens the wallet's
 * top-up page, which fetches the default method to add money with; the top-up done, the page loads
 * again. The payment settings page lists
 * the linked wallet, and its remove icon unlinks it (v2/sdk/remove_wallet): the page, loaded again,
 * lists it no more.
 */
@RunWith(AppHostRunner::class)
class LinkWalletJobTest {

    @Test
    fun aWalletIsLinkedByItsCodeAndThenToppedUp() {
        val home = HomeLaunch.start()
        val client = PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")!!
        val request = PaymentRequestUtils.createPaymentMethodRequest(249f, null, OnlinePaymentsType.ALL, null)
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        val page = HomeLaunch.bringUpStarted(home)!!
        val calls = HomeLaunch.backend.requests
        val list = HomeLaunch.allViews(page.window.decorView).filterIsInstance<RecyclerView>()
            .first { (it.adapter as? UniversalAdapter)?.items?.any { item -> item is PaymentSnippetType1Data } == true }
        assertTrue("the wallet is not offered to link", "Link your wallet to pay with it" in HomeLaunch.visibleTexts(row(list, "QuickPay wallet")))

        row(list, "QuickPay wallet").performClick()
        HomeLaunch.idle()
        // the started-for-result queue also holds the page itself
        val started = generateSequence { shadowOf(page).nextStartedActivityForResult }.toList().firstOrNull { it.requestCode == 2 }
        assertEquals("the linking page", LinkWalletActivity::class.java.name, started?.intent?.component?.className)
        val link = HomeLaunch.bringUpStarted(page) as LinkWalletActivity
        link.linkWalletViewHolder!!.emailField.inputEditText.setText("asha@example.com")
        link.linkWalletViewHolder!!.phoneField.inputEditText.setText("9876543210")
        link.linkWalletViewHolder!!.continueButton.performClick()
        waitFor { "POST /v2/sdk/add_wallet 200" in calls }
        HomeLaunch.idle()
        val code = link.supportFragmentManager.fragments.filterIsInstance<CreateWalletFragment>().single()
        assertTrue("the code screen did not come up", code.authReferenceId.isNotEmpty() && code.otpInput.isShown)
        code.otpInput.inputEditText.setText("4821")
        code.proceedButton.performClick()
        waitFor { link.isFinishing }
        assertTrue("no link call among $calls", "POST /v2/sdk/link_wallet 200" in calls)
        assertEquals("the linking page's result", Activity.RESULT_OK, shadowOf(link).resultCode)

        shadowOf(page).receiveResult(started!!.intent, shadowOf(link).resultCode, shadowOf(link).resultIntent)
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } == 2 }
        HomeLaunch.idle()
        val linked = HomeLaunch.visibleTexts(row(list, "QuickPay wallet"))
        println("LinkWalletJobTest: the linked wallet's row shows $linked")
        assertTrue("the wallet does not show linked: $linked", "Balance \u20b950, Low balance, top up to pay" in linked)

        row(list, "QuickPay wallet").performClick()
        val topUp = HomeLaunch.bringUpStarted(page)
        assertTrue("the row opened $topUp", topUp is TopUpWalletActivity)
        waitFor { "POST /v2/sdk/get_user_default_payment 200" in calls }
        HomeLaunch.idle()
        val topUpTexts = HomeLaunch.visibleTexts(topUp!!.window.decorView)
        println("LinkWalletJobTest: the top-up page shows $topUpTexts")
        assertTrue("the top-up page shows $topUpTexts", topUpTexts.containsAll(listOf("QuickPay wallet", "UPI")))
        // the stand-in's gateway completes no payment, so the test closes the page as the server's
        // confirmed recharge does (RESULT_OK); on that result (code 4) the options page loads again
        TopUpWalletActivity.handleFinishActivity(topUp as TopUpWalletActivity, true)
        assertTrue("the top-up page did not close", topUp.isFinishing)
        val beforeTopUp = calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" }
        shadowOf(page).receiveResult(topUp.intent, shadowOf(topUp).resultCode, shadowOf(topUp).resultIntent)
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } > beforeTopUp }
        assertEquals("page loads after the top-up among $calls", beforeTopUp + 1, calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" })

        // the payment settings page lists the linked wallet; its remove icon (remove_wallet) unlinks it
        home.startActivity(client.getManagePaymentOptionsIntent(home, request))
        val settings = HomeLaunch.bringUpStarted(home)!!
        var settingsList: RecyclerView? = null
        waitFor {
            settingsList = HomeLaunch.allViews(settings.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { (it.adapter as? UniversalAdapter)?.items?.any { item -> (item as? PaymentSnippetType1Data)?.titleData?.text == "QuickPay wallet" } == true }
            settingsList != null
        }
        assertTrue("the settings page does not list the linked wallet", settingsList != null)
        val loads = calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" }
        row(settingsList!!, "QuickPay wallet").findViewById<View>(R.id.right_icon).performClick()
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } > loads }
        HomeLaunch.idle()
        assertTrue("no remove call among $calls", "POST /v2/sdk/remove_wallet 200" in calls)
        val left = (settingsList!!.adapter as UniversalAdapter).items.map { (it as? PaymentSnippetType1Data)?.titleData?.text }
        assertTrue("the removed wallet is still listed in $left", "QuickPay wallet" !in left)
    }

    /** The row of the page's list titled [title], scrolled into view. */
    private fun row(list: RecyclerView, title: String): View {
        val position = (list.adapter as UniversalAdapter).items.indexOfFirst { (it as? PaymentSnippetType1Data)?.titleData?.text == title }
        list.scrollToPosition(position)
        HomeLaunch.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs the main looper until [done], for at most 20 seconds. */
    private fun waitFor(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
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
