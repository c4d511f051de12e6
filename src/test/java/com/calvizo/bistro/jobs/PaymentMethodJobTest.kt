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
import org.robolectric.shadows.ShadowDialog
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

/**
 * Choosing a payment method: the cart's payment client (made as the payment store makes it) builds
 * the select intent for the cart's amount; the payment options page comes up and loads the user's
 * payment methods from the stand-in. Its credit line row (open_credit_line_page) opens the sign-up
 * page, which shows the credit limit and grace period; signing up links the credit line's wallet,
 * and the page, loaded again, lists it with its limit. Cash on delivery asks first in its popup
 * (payment_popup_type_1), whose button picks it: the page closes with it.
 */
@RunWith(AppHostRunner::class)
class PaymentMethodJobTest {

    @Test
    fun paymentOptionsPageLoadsTheMethods() {
        val page = openOptionsPage()
        assertTrue("opened $page", page is PaymentsOptionsActivityV5)
        assertFalse("the payment options page finished", page!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no payment methods call among $calls", "POST /v2/sdk/get_payment_methods_v5 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("PaymentMethodJobTest: the page shows $texts")
        assertNotNull("no method of the stand-in shows in $texts", texts.firstOrNull { it.contains("UPI") })

        val list = methodList(page)
        val loads = calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" }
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
        assertEquals("page calls among $calls", loads + 1, calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" })
        val linked = (list.adapter as UniversalAdapter).items.filterIsInstance<PaymentSnippetType1Data>().first { it.titleData?.text == "Bistro Credit" }
        assertEquals("the linked credit line", "Credit limit \u20b95,000", linked.subtitleData?.text)
    }

    @Test
    fun aMethodsPopupShowsAndItsButtonPicksTheMethod() {
        val page = openOptionsPage()!!
        openRow(methodList(page), "Cash on delivery", page)
        val popup = ShadowDialog.getLatestDialog()
        assertTrue("no popup showed", popup != null && popup.isShowing)
        val shown = HomeLaunch.visibleTexts(popup.window!!.decorView)
        assertTrue("the popup shows $shown", shown.containsAll(listOf("Pay in cash?", "Our riders may not carry change, keep the exact amount ready", "Pay in cash", "Choose another")))
        popup.findViewById<android.view.View>(R.id.positive_button).performClick()
        HomeLaunch.idle()
        assertFalse("the popup stays", popup.isShowing)
        assertTrue("the page did not close with the method", page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(104, (shadowOf(page).resultIntent.getSerializableExtra("saved_pay_on_delivery") as ZPayOnDelivery).id)
    }

    /** Starts the app and opens the payment options page as the cart's payment client does. */
    private fun openOptionsPage(): Activity? {
        val home = HomeLaunch.start()
        val client = PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")!!
        val request = PaymentRequestUtils.createPaymentMethodRequest(249f, null, OnlinePaymentsType.ALL, null)
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        return HomeLaunch.bringUpStarted(home)
    }

    /** The page's list of payment methods. */
    private fun methodList(page: Activity): RecyclerView = HomeLaunch.allViews(page.window.decorView).filterIsInstance<RecyclerView>()
        .first { (it.adapter as? UniversalAdapter)?.items?.any { item -> item is PaymentSnippetType1Data } == true }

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
