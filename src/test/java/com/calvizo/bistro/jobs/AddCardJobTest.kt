/*
 * Two tests walk the add card flow from the payment options page. Each one starts the home, builds
 * a payments client and opens the options page through the client's intent, then fires the
 * add_card action at that page. The first test fills in the form, checks the tokenize and save
 * calls and the result the form returns, and then passes that result back to the page. The second
 * takes the card data out of the backend and checks that the form closes itself. Both tests read
 * the backend's shared log, whose entries have the form "METHOD path status".
 */
package com.calvizo.bistro.jobs

import android.app.Activity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.clickActions.ActionHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype

/**
 * Adding a card: on the payment options page, the add card option's action opens the add card
 * form, which loads the accepted cards and its texts from the stand-in; a typed card is tokenized
 * by the card vault and saved, and goes back to the page as the saved card; the page, handed the
 * form's result (request code 7), loads its methods again.
 */
@RunWith(AppHostRunner::class)
class AddCardJobTest {

    @Test
    fun aTypedCardIsTokenizedAndSaved() {
        val home = HomeLaunch.start()
        // The `!!` stops the test at once if the factory returns no client, so nothing later runs
        // against a null.
        val client = PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")!!
        val request = PaymentRequestUtils.createPaymentMethodRequest(249f, null, OnlinePaymentsType.ALL, null)
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        val page = HomeLaunch.bringUpStarted(home)!!
        // The action's "add_card" type decides where the action goes; here it opens the add card
        // form.
        ActionHandler.handleAction(page, ActionItemData("add_card", Subtype(type = "card", displayText = "Add new card")))
        // bringUpStarted(page) returns the activity that the page started, which here should be
        // the form.
        val form = HomeLaunch.bringUpStarted(page)
        assertTrue("opened $form", form is ZomatoAddCardActivity)
        assertFalse("the add card form finished", form!!.isFinishing)
        // The validation call finishes asynchronously after the form opens, so the test polls for
        // it before reading the log.
        HomeLaunch.waitUntil { "POST /v2/sdk/get_card_validation_data 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no card validation call among $calls", "POST /v2/sdk/get_card_validation_data 200" in calls)
        val texts = HomeLaunch.visibleTexts(form.window.decorView)
        println("AddCardJobTest: the form shows $texts")
        assertTrue("the stand-in's page title is not among $texts", "Add a new card" in texts)

        form.findViewById<ZTextInputField>(R.id.add_card_number_field).inputEditText.setText("4111 1111 1111 1111")
        form.findViewById<ZTextInputField>(R.id.add_card_expiry_field).inputEditText.setText("12/30")
        form.findViewById<ZTextInputField>(R.id.add_card_name_field).inputEditText.setText("Asha Rao")
        form.findViewById<android.view.View>(R.id.add_card_button).performClick()
        // Runs the work queued by the click, so the tokenize and save calls finish before they are
        // checked.
        HomeLaunch.idle()
        assertTrue("no tokenize and save calls among $calls",
            "POST /v1/cards/tokenize 200" in calls && "POST /v2/sdk/add_card 200" in calls)
        // The shadow shows the result code and intent that the form set before it finished.
        val result = shadowOf(form)
        assertTrue("the form did not finish", form.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The saved card keeps the typed number's last group, so "4111 1111 1111 1111" gives
        // "1111".
        val saved = result.resultIntent.getSerializableExtra("saved_card") as ZCard
        assertEquals("1111", saved.getLastFourDigits())

        // Counts the method loads made so far. The page's first load gives 1, so a reload has to
        // bring the count to 2.
        val loads = calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" }
        // Hands the form's result to the page, as the system would when the form closes.
        shadowOf(page).receiveResult(form.intent, result.resultCode, result.resultIntent)
        HomeLaunch.waitUntil { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } > loads }
        assertTrue("the page did not load again on the form's result: $calls",
            calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } > loads)
    }

    @Test
    fun aFailedCardValidationClosesTheForm() {
        val home = HomeLaunch.start()
        val client = PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")!!
        val request = PaymentRequestUtils.createPaymentMethodRequest(249f, null, OnlinePaymentsType.ALL, null)
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        val page = HomeLaunch.bringUpStarted(home)!!
        // without its card data the stand-in answers the card validation call with an error (404)
        val payKit = HomeLaunch.backend.data.remove("paykit")
        try {
            ActionHandler.handleAction(page, ActionItemData("add_card", Subtype(type = "card", displayText = "Add new card")))
            val form = HomeLaunch.bringUpStarted(page)!!
            // Waits for the form to finish rather than for the call, because the form closes after
            // the failed call.
            HomeLaunch.waitUntil { form.isFinishing }
            val calls = HomeLaunch.backend.requests
            assertTrue("the card validation call did not fail: $calls", "POST /v2/sdk/get_card_validation_data 404" in calls)
            assertTrue("the add card form stays on its loader after the failed validation", form.isFinishing)
        } finally {
            HomeLaunch.backend.data.add("paykit", payKit)
        }
    }

    /**
     * The backend starts once before this class's tests and stops after them, so both tests share
     * its state and its log.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
