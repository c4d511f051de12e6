/*
 * Drives the payments kit end to end against the local backend. An SDK client made for the quick
 * delivery service opens the payment options page; its add card action leads to the add card form
 * and, after submit, to a CVV page. Robolectric delivers no activity results by itself, so each
 * result is handed back with receiveResult before the next step. The titles of the payment rows
 * show whether the card still waits to be verified.
 */
package com.calvizo.bistro.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.clickActions.ActionHandler
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data

/**
 * Verifying a new card: a card added on the payment options page that the stand-in saves to be
 * verified (is_tokenisation_flow, a RuPay card) goes from the add card form to its CVV page. Left
 * there, the card shows on the payment options page with a tap (verify_card) that opens its CVV
 * page again; the typed CVV is cached again for the card's token, the card is verified
 * (v2/sdk/card/verify_card), the CVV page closes with its result and the page, loaded again, no
 * longer asks to verify it.
 */
@RunWith(AppHostRunner::class)
class VerifyCardJobTest {

    @Test
    fun aNewCardIsVerifiedWithItsCvvFromThePaymentOptionsPage() {
        val home = HomeLaunch.start()
        val client = PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")!!
        val request = PaymentRequestUtils.createPaymentMethodRequest(249f, null, OnlinePaymentsType.ALL, null)
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        val firstPage = HomeLaunch.bringUpStarted(home)!!
        ActionHandler.handleAction(firstPage, ActionItemData("add_card", Subtype(type = "card", displayText = "Add new card")))
        val form = HomeLaunch.bringUpStarted(firstPage) as ZomatoAddCardActivity
        form.findViewById<ZTextInputField>(R.id.add_card_number_field).inputEditText.setText("6521 5000 0000 8215")
        form.findViewById<ZTextInputField>(R.id.add_card_expiry_field).inputEditText.setText("12/30")
        form.findViewById<ZTextInputField>(R.id.add_card_name_field).inputEditText.setText("Asha Rao")
        form.findViewById<View>(R.id.add_card_button).performClick()
        // Waits, at most 20 s, until the form has started its next activity, and only then brings
        // that activity up.
        waitFor { shadowOf(form).peekNextStartedActivity() != null }
        // The recache, verify and reload checks at the end read this same reference.
        val calls = HomeLaunch.backend.requests
        val formCvvPage = HomeLaunch.bringUpStarted(form)
        assertTrue("the saved card's CVV page did not come up: $formCvvPage, calls $calls", formCvvPage is PaymentsFragmentContainerActivity)

        // Left unverified: the page, opened again, offers to verify the card.
        formCvvPage!!.onBackPressed()
        assertTrue("back did not close the CVV page", formCvvPage.isFinishing)
        // Hands the CVV page's result back to the form, since Robolectric does not deliver
        // activity results on its own.
        shadowOf(form).receiveResult(formCvvPage.intent, shadowOf(formCvvPage).resultCode, shadowOf(formCvvPage).resultIntent)
        // Closing the first payment options page lets a fresh one load with the saved card listed.
        firstPage.onBackPressed()
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        val page = HomeLaunch.bringUpStarted(home)!!
        // Picks the first list whose adapter holds payment rows; first throws if no such list
        // exists.
        val list = HomeLaunch.allViews(page.window.decorView).filterIsInstance<RecyclerView>()
            .first { (it.adapter as? UniversalAdapter)?.items?.any { item -> item is PaymentSnippetType1Data } == true }
        val position = titles(list).indexOf("rupay card ending 8215")
        assertTrue("the card to verify is not listed in ${titles(list)}", position >= 0)
        // Only rows that are laid out have a view holder, so the list is scrolled to the row and
        // the looper is run before the row is looked up.
        list.scrollToPosition(position)
        HomeLaunch.idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        HomeLaunch.idle()
        val cvvPage = HomeLaunch.bringUpStarted(page)
        assertTrue("the page's tap did not open the CVV page: $cvvPage", cvvPage is PaymentsFragmentContainerActivity)
        val texts = HomeLaunch.visibleTexts(cvvPage!!.window.decorView)
        println("VerifyCardJobTest: the CVV page shows $texts")
        assertTrue("the card's texts do not show in $texts", "Verify card" in texts)

        // Finds the CVV fragment by its tag; the cast fails the test if a different fragment holds
        // that tag.
        val fragment = (cvvPage as FragmentActivity).supportFragmentManager.findFragmentByTag("CardCVVFragment") as CardCVVFragment
        fragment.binding.otpInput.otpInputField.editText!!.setText("321")
        HomeLaunch.idle()
        HomeLaunch.allViews(fragment.binding.submitButton).first { it is TextView }.performClick()
        // The wait goes on after 20 s even if the page never finishes; the assertions below then
        // report the failure.
        waitFor { cvvPage.isFinishing }
        // first throws if no recache request was made; the rest of its path varies, so only the
        // prefix and the status are matched.
        val recache = calls.first { it.startsWith("POST /v1/cards/recache/") }
        assertTrue("the CVV was not cached: $recache", recache.endsWith(" 200"))
        assertTrue("no verify call among $calls", "POST /v2/sdk/card/verify_card 200" in calls)
        assertEquals(Activity.RESULT_OK, shadowOf(cvvPage).resultCode)
        // Counts the page loads before the result is delivered, so the wait below ends only on the
        // reload that follows it: with one load so far, it waits for a second.
        val loads = calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" }
        shadowOf(page).receiveResult(cvvPage.intent, shadowOf(cvvPage).resultCode, shadowOf(cvvPage).resultIntent)
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } > loads }
        HomeLaunch.idle()
        assertTrue("the verified card is still to be verified in ${titles(list)}", "rupay card ending 8215" !in titles(list))
    }

    /** The titles of the page's payment rows, in order. */
    private fun titles(list: RecyclerView): List<String?> =
        (list.adapter as UniversalAdapter).items.map { (it as? PaymentSnippetType1Data)?.titleData?.text }

    /** Runs the app until [done] holds, or 20 s have passed. */
    private fun waitFor(done: () -> Boolean) {
        // Checks done before each idle, so a condition that already holds returns at once; on
        // timeout the method returns quietly and leaves the failure to the caller's assertion.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) HomeLaunch.idle(1)
    }

    /**
     * Starts the backend once before this class's tests and stops it after all of them.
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
