package com.calvizo.bistro.jobs

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

/**
 * Choosing a payment method: the cart's payment client (made as the payment store makes it) builds
 * the select intent for the cart's amount; the payment options page comes up and loads the user's
 * payment methods from the stand-in. Its credit line row (open_credit_line_page) opens the sign-up
 * page, which shows the credit limit and grace period; signing up links the credit line's wallet,
 * and the page, loaded again, lists it with its limit.
 */
@RunWith(AppHostRunner::class)
class PaymentMethodJobTest {

    @Test
    fun paymentOptionsPageLoadsTheMethods() {
        val home = HomeLaunch.start()
        val client = PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")!!
        val request = PaymentRequestUtils.createPaymentMethodRequest(249f, null, OnlinePaymentsType.ALL, null)
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is PaymentsOptionsActivityV5)
        assertFalse("the payment options page finished", page!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no payment methods call among $calls", "POST /v2/sdk/get_payment_methods_v5 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("PaymentMethodJobTest: the page shows $texts")
        assertNotNull("no method of the stand-in shows in $texts", texts.firstOrNull { it.contains("UPI") })

        val list = HomeLaunch.allViews(page.window.decorView).filterIsInstance<RecyclerView>()
            .first { (it.adapter as? UniversalAdapter)?.items?.any { item -> item is PaymentSnippetType1Data } == true }
        val signUp = openRow(list, "Bistro Credit", page)
        assertTrue("the credit line row opened $signUp", signUp is CreditLineWalletSignUpActivity)
        assertTrue("no sign-up data call among $calls", "POST /v2/sdk/get_credit_line_signup_data 200" in calls)
        val shown = HomeLaunch.visibleTexts(signUp!!.window.decorView)
        assertTrue("the sign-up page shows $shown", shown.containsAll(listOf("\u20b95,000", "Pay your bill within 15 days of each order, at no extra cost")))
        signUp.findViewById<android.view.View>(R.id.sign_up_button).performClick()
        HomeLaunch.idle()
        assertTrue("no sign-up call among $calls", "POST /v2/sdk/add_wallet 200" in calls)
        assertTrue("the sign-up page did not close", signUp.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        shadowOf(page).receiveResult(signUp.intent, shadowOf(signUp).resultCode, shadowOf(signUp).resultIntent)
        HomeLaunch.idle()
        assertEquals("page calls among $calls", 2, calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" })
        val linked = (list.adapter as UniversalAdapter).items.filterIsInstance<PaymentSnippetType1Data>().first { it.titleData?.text == "Bistro Credit" }
        assertEquals("the linked credit line", "Credit limit \u20b95,000", linked.subtitleData?.text)
    }

    /** Taps the row titled [title] of the page's [list] and gives the screen that it started. */
    private fun openRow(list: RecyclerView, title: String, page: Activity): Activity? {
        val position = (list.adapter as UniversalAdapter).items.indexOfFirst { (it as? PaymentSnippetType1Data)?.titleData?.text == title }
        list.scrollToPosition(position)
        HomeLaunch.idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        HomeLaunch.idle()
        return HomeLaunch.bringUpStarted(page)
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
