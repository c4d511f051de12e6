package com.calvizo.bistro.jobs

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.clickActions.ActionHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

/**
 * Choosing a bank: on the payment options page, the netbanking option's action opens the bank
 * list, which loads the net banking banks from the stand-in and shows them, with no error view
 * over them; a tapped bank goes back to the page, which closes with it as the chosen one. A name
 * typed in the list's search, with its capital, finds its bank.
 */
@RunWith(AppHostRunner::class)
class BankListJobTest {

    @Test
    fun theBanksShowAndATappedOneIsChosen() {
        val (page, banks) = openBankList()
        assertTrue("opened $banks", banks is BankOptionsActivity)
        assertFalse("the bank list finished", banks!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no banks call among $calls", "POST /v2/sdk/get_banks 200" in calls)
        val texts = HomeLaunch.visibleTexts(banks.window.decorView)
        println("BankListJobTest: the list shows $texts")
        assertTrue("the stand-in's banks are not among $texts", texts.containsAll(listOf("State Bank", "Harbour Bank")))
        val noContent = HomeLaunch.allViews(banks.window.decorView).filterIsInstance<PaymentsNoContentView>()
        assertTrue("the no-content view shows over the banks", noContent.isNotEmpty() && noContent.none { it.isShown })

        val tile = HomeLaunch.allViews(banks.window.decorView).first { (it as? TextView)?.text?.toString() == "State Bank" }
        (tile.parent as android.view.View).performClick()
        HomeLaunch.idle()
        assertTrue("the bank list did not finish", banks.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(banks).resultCode)
        val chosen = shadowOf(banks).resultIntent.getSerializableExtra("saved_bank") as ZBank
        assertEquals("State Bank", chosen.name)

        // The list's answer (code 3) is the options page's choice: the page closes with the bank.
        shadowOf(page).receiveResult(banks.intent, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        HomeLaunch.waitUntil { page.isFinishing }
        assertTrue("the options page did not close with the chosen bank", page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("State Bank", (shadowOf(page).resultIntent.getSerializableExtra("saved_bank") as ZBank).name)
    }

    @Test
    fun aTypedNameFindsItsBank() {
        val banks = openBankList().second!!
        // the bank's name as typed, with its capital
        HomeLaunch.allViews(banks.window.decorView).filterIsInstance<SearchView>().single().setQuery("Harbour", false)
        HomeLaunch.waitUntil { "State Bank" !in HomeLaunch.visibleTexts(banks.window.decorView) }
        val texts = HomeLaunch.visibleTexts(banks.window.decorView)
        println("BankListJobTest: the search shows $texts")
        assertTrue("the typed name did not find its bank in $texts", "Harbour Bank" in texts && "State Bank" !in texts)
    }

    /** The payment options page, from the home through the SDK's client, and the bank list its net banking action opens. */
    private fun openBankList(): Pair<Activity, Activity?> {
        val home = HomeLaunch.start()
        val client = PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")!!
        val request = PaymentRequestUtils.createPaymentMethodRequest(249f, null, OnlinePaymentsType.ALL, null)
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        val page = HomeLaunch.bringUpStarted(home)!!
        ActionHandler.handleAction(page, ActionItemData("open_netbanking_page", Subtype(type = "netbanking", displayText = "Netbanking")))
        return page to HomeLaunch.bringUpStarted(page)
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
