package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

/**
 * Choosing a payment method: the cart's payment client (made as the payment store makes it) builds
 * the select intent for the cart's amount; the payment options page comes up and loads the user's
 * payment methods from the stand-in.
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
