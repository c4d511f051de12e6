/*
 * Drives the payment options page end to end. A payment client from the SDK factory supplies the
 * intent that opens the page, and the test then finds the list holding payment rows, opens the
 * add-UPI row's field and submits two IDs through typeAndVerify. Progress is judged in two ways:
 * the backend's request log, polled with waitFor while the main looper runs, and what the list's
 * adapter holds afterwards. The refused ID must leave the payment methods call count at one, and
 * only the accepted ID leads to a second load that lists the saved row.
 */
package com.calvizo.bistro.jobs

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

/**
 * Adding a UPI ID: the payment options page (opened by the cart's payment client) ends with the
 * row that adds a UPI ID; a tap opens its field, and its button has the typed ID verified by the
 * stand-in. An ID of a bank the stand-in does not know is refused with its reason; a known one is
 * saved, and the page, loaded again, lists it.
 */
@RunWith(AppHostRunner::class)
class UpiIdJobTest {

    @Test
    fun aTypedUpiIdIsVerifiedAndSaved() {
        val home = HomeLaunch.start()
        val client = PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")!!
        val request = PaymentRequestUtils.createPaymentMethodRequest(249f, null, OnlinePaymentsType.ALL, null)
        home.startActivity(client.getSelectPaymentOptionsIntent(home, request))
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is PaymentsOptionsActivityV5)
        assertFalse("the payment options page finished", page!!.isFinishing)
        // The payment list is the first RecyclerView whose UniversalAdapter holds any
        // PaymentSnippetType1Data; first throws if no list does.
        val list = HomeLaunch.allViews(page.window.decorView).filterIsInstance<RecyclerView>()
            .first { (it.adapter as? UniversalAdapter)?.items?.any { item -> item is PaymentSnippetType1Data } == true }
        println("UpiIdJobTest: the page lists ${titles(list)}")
        // The add row is the first PaymentSnippetType2Data item in adapter order, so position is
        // an adapter position, or -1 if there is none.
        val position = (list.adapter as UniversalAdapter).items.indexOfFirst { it is PaymentSnippetType2Data }
        assertEquals("no row to add a UPI ID among ${titles(list)}", "Add new UPI ID", titles(list).getOrNull(position))
        // Scrolling and then idling lets the list lay out the row, so
        // findViewHolderForAdapterPosition below returns a holder rather than null.
        list.scrollToPosition(position)
        HomeLaunch.idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView as PaymentSnippetType2View
        // The click goes to top_container, not to the row view itself, since that inner view is
        // what opens the field.
        row.findViewById<View>(R.id.top_container).performClick()
        HomeLaunch.idle()
        assertTrue("the field did not open", row.textInputField.isShown)
        val calls = HomeLaunch.backend.requests
        typeAndVerify(row, "asha@unknownbank")
        // waitFor gives up at its deadline without failing, so a missing verify call surfaces as
        // the toast assertion failing.
        waitFor { "POST /v2/sdk/verify_and_save_vpa 200" in calls }
        HomeLaunch.idle()
        assertEquals("This UPI ID could not be verified", ShadowToast.getTextOfLatestToast())
        // Exactly one methods call means the refusal did not reload the page.
        assertEquals("the page was loaded again after a refusal", 1, calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" })

        typeAndVerify(row, "asha@okstate")
        // A second methods call is the sign that the page reloaded after the save, so the list now
        // reflects the saved ID.
        waitFor { calls.count { it == "POST /v2/sdk/get_payment_methods_v5 200" } == 2 }
        HomeLaunch.idle()
        assertEquals("verify calls among $calls", 2, calls.count { it == "POST /v2/sdk/verify_and_save_vpa 200" })
        println("UpiIdJobTest: after saving, the page lists ${titles(list)}")
        assertTrue("the saved UPI ID is not listed in ${titles(list)}", "asha@okstate" in titles(list))
        // titles keeps one entry per adapter item, null for other kinds, so the index found here
        // is also the adapter position.
        val saved = titles(list).indexOf("asha@okstate")
        list.scrollToPosition(saved)
        HomeLaunch.idle()
        val shown = HomeLaunch.visibleTexts(list.findViewHolderForAdapterPosition(saved)!!.itemView)
        assertTrue("the saved UPI ID's row shows $shown", shown.containsAll(listOf("asha@okstate", "Saved UPI ID")))
    }

    /** The titles of the page's payment rows, in order. */
    private fun titles(list: RecyclerView): List<String?> =
        (list.adapter as UniversalAdapter).items.map { (it as? PaymentSnippetType1Data)?.titleData?.text }

    private fun typeAndVerify(row: PaymentSnippetType2View, vpa: String) {
        // The text is set on the field's EditText before the button click, so the click submits
        // exactly this string.
        row.textInputField.editText!!.setText(vpa)
        row.findViewById<View>(R.id.button).performClick()
    }

    /** Runs the main looper until [done], for at most 20 seconds. */
    private fun waitFor(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass runs the main looper 100 ms ahead on its clock and then sleeps 20 ms of real
        // time, giving other threads time to run. The deadline counts real time, so the loop ends
        // after about 20 seconds even if done never holds.
        while (System.currentTimeMillis() < deadline && !done()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The backend is started once before this class's tests and stopped after all of them.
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
