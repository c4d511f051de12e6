package com.calvizo.bistro.jobs

import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.cart.ZWalletCartInputView
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

/**
 * Add money: the wallet's add money link, routed by the wallet kit's deeplink router for the quick
 * delivery service, opens the wallet's add money page, which loads its page for the amount asked
 * for from the stand-in and shows the balance, the amount to enter, the quick amounts and the
 * button that adds it. The button opens the payment methods (of the service's payments client, as
 * the quick delivery store makes it); nothing is paid here. An amount typed below the page's range
 * disables the button.
 */
@RunWith(AppHostRunner::class)
class AddMoneyJobTest {

    @Test
    fun addMoneyPageShowsTheAmountAndItsButton() {
        val home = HomeLaunch.start()
        PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")
        WalletDeeplinkRouter.handleDeeplink("bistro://wallet/add_money?amount=200", home, null, "QuickDelivery")
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is ZWalletActivity)
        assertFalse("the add money page finished", page!!.isFinishing)
        HomeLaunch.waitUntil { "Proceed to add \u20b9200" in HomeLaunch.visibleTexts(page.window.decorView) }
        val calls = HomeLaunch.backend.requests
        assertTrue("no add money call among $calls", "POST /gw/payments/zomato_wallet/add_money 200" in calls)
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        println("AddMoneyJobTest: the page shows $texts")
        assertEquals("the page title", "Add money", texts.firstOrNull())
        assertTrue("no balance in $texts", "Wallet balance \u20b9350" in texts)
        assertTrue("no quick amounts in $texts", texts.containsAll(listOf("+\u20b9100", "+\u20b9500", "+\u20b91000")))
        assertTrue("the amount asked for is not entered in $texts", "200" in texts)
        assertTrue("no add button in $texts", "Proceed to add \u20b9200" in texts)

        page.findViewById<View>(R.id.bottom_button).performClick()
        val methods = HomeLaunch.bringUpStarted(page)
        assertTrue("the button opened $methods", methods is PaymentsOptionsActivityV5)
        assertFalse("the payment methods page finished", methods!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v2/sdk/get_payment_methods_v5 200" in HomeLaunch.backend.requests }
        assertTrue("no payment methods call among ${HomeLaunch.backend.requests}",
            "POST /v2/sdk/get_payment_methods_v5 200" in HomeLaunch.backend.requests)
    }

    @Test
    fun anAmountOutOfTheRangeDisablesTheButton() {
        val home = HomeLaunch.start()
        PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")
        WalletDeeplinkRouter.handleDeeplink("bistro://wallet/add_money?amount=200", home, null, "QuickDelivery")
        val page = HomeLaunch.bringUpStarted(home)!!
        val amount = page.findViewById<ZWalletCartInputView>(R.id.cart_input_view).inputLayout!!.editText!!
        val button = page.findViewById<View>(R.id.bottom_button)
        amount.setText("5")
        HomeLaunch.waitUntil { !button.isEnabled }
        assertFalse("the button takes \u20b95, below the page's range", button.isEnabled)
        amount.setText("300")
        HomeLaunch.waitUntil { button.isEnabled }
        assertTrue("the button refuses \u20b9300", button.isEnabled)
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
