package com.calvizo.bistro.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripView
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.google.gson.Gson
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import payments.zomato.paymentkit.flowfactory.implementations.IntentHandlerImpl
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

/**
 * Payments that the gateway leaves pending, from the cart's "Place order": with a UPI app on the
 * device, the default UPI method is paid in that app (a upi://pay link for the order's amount); the
 * app's answer is completed at the stand-in, which is still pending, so the payments page opens
 * the UPI verification screen, which polls the status until the gateway declines. From the retry
 * sheet, a saved UPI ID gets a collect request: the UPI ID verification screen shows the request's
 * texts and countdown while it polls; then a bank transfer: its screen shows the account opened
 * for the order, with the transfer's instructions, while it polls. Each decline brings the retry
 * sheet back.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentVerificationJobTest {

    @Test
    fun pendingPaymentsArePolledOnTheirVerificationScreens() {
        val home = HomeLaunch.start()
        installUpiApp(home)
        LocationHelper.saveAddress(Address(id = 301, lat = 28.6139, lon = 77.209, name = "Home", label = "Home", displayLineFirst = "Home"))
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)
        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")!!
        val strip = HomeLaunch.cartStrip(cart)
            ?: throw AssertionError("no checkout strip in ${HomeLaunch.visibleTexts(cart.window.decorView)} after ${HomeLaunch.backend.requests}")

        // The UPI app: the payments page opens it with the order's link, and its answer is pending.
        val upiPayments = placeOrder(cart, strip)
        val upiLink = shadowOf(upiPayments).nextStartedActivityForResult
        assertEquals(UPI_APP, upiLink.intent.`package`)
        assertTrue("the UPI link ${upiLink.intent.data}", upiLink.intent.data.toString().startsWith("upi://pay?pa=bistro%40okstate"))
        shadowOf(upiPayments).receiveResult(upiLink.intent, Activity.RESULT_OK, Intent().putExtra("Status", "SUBMITTED").putExtra("txnId", "UPI-1"))
        HomeLaunch.idle()
        val upiCheck = HomeLaunch.bringUpStarted(upiPayments)
        assertTrue("the UPI verification did not come up: $upiCheck", upiCheck is UPIVerificationActivity)
        assertTrue("POST /v2/sdk/complete_payment 200" in HomeLaunch.backend.requests)
        assertTrue(HomeLaunch.visibleTexts(upiCheck!!.window.decorView).contains("Confirming your payment with your bank"))
        endsDeclined(cart, upiPayments, upiCheck, 3)

        // A saved UPI ID: the collect request's screen polls.
        choose(cart, "asha.k@cub")
        val collectPayments = placeOrder(cart, strip)
        val collect = HomeLaunch.bringUpStarted(collectPayments)
        assertTrue("the UPI ID verification did not come up: $collect", collect is VPAVerificationActivity)
        val collectTexts = HomeLaunch.visibleTexts(collect!!.window.decorView)
        println("PaymentVerificationJobTest: the collect screen shows $collectTexts")
        assertTrue(collectTexts.containsAll(listOf("Open your UPI app", "A payment request was sent to asha.k@cub")))
        assertTrue(collectTexts.any { it.matches(Regex("Approve ₹\\d+\\.\\d\\d in your UPI app")) })
        assertTrue(collectTexts.any { it.startsWith("Approve the request within 4:") })
        endsDeclined(cart, collectPayments, collect, 6)

        // A bank transfer: the account opened for the order, and its instructions.
        choose(cart, "Bank transfer")
        val transferPayments = placeOrder(cart, strip)
        val transfer = HomeLaunch.bringUpStarted(transferPayments)
        assertTrue("the bank transfer verification did not come up: $transfer", transfer is BankTransferVerificationActivity)
        val transferTexts = HomeLaunch.visibleTexts(transfer!!.window.decorView)
        println("PaymentVerificationJobTest: the transfer screen shows $transferTexts")
        assertTrue(transferTexts.any { it.matches(Regex("Transfer ₹\\d+\\.\\d\\d")) })
        assertTrue(transferTexts.containsAll(listOf("Bank transfer", "Account name", "Bistro Payments", "Account number", "Tap to copy", "How to transfer")))
        assertTrue(transferTexts.any { it.matches(Regex("BISTRO\\d{8}")) } && transferTexts.any { it.startsWith("This account closes in 29:") })
        HomeLaunch.allViews(transfer.window.decorView).first { (it as? TextView)?.text?.toString() == "How to transfer" }.performClick()
        val webView = HomeLaunch.allViews(transfer.window.decorView).first { it is WebView } as WebView
        assertTrue(webView.isShown && shadowOf(webView).lastLoadedUrl.startsWith(HomeLaunch.backend.baseUrl + "paykit/transfer/"))
        transfer.onBackPressed()
        endsDeclined(cart, transferPayments, transfer, 9)
    }

    @Test
    fun aUpiAppThatIsNotOnThePhoneEndsThePayment() {
        val home = HomeLaunch.start()
        PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")
        // The payment is to go on in a UPI app that the phone does not have.
        val transaction = Gson().fromJson("""{"track_id":"T-1","flow_type":"upi","intent":{"package_name":"$UPI_APP","uri":"upi://pay?pa=bistro%40okstate"}}""", MakePaymentTransaction::class.java)
        home.startActivity(IntentHandlerImpl().buildIntent(home, transaction, PaymentRequest(orderId = "1", amount = "56", serviceType = "", countryId = "1")))
        val payments = HomeLaunch.bringUpStarted(home)
        assertTrue("the payments page did not come up: $payments", payments is PaymentsActivity)
        assertTrue("the payments page stays open", payments!!.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payments).resultCode)
    }

    @Test
    fun theBankTransferScreenShowsItsPartsOnceAfterARotation() {
        val home = HomeLaunch.start()
        PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")
        val account = BankVerificationIM("Bistro Payments", "BISTRO00000001", "", "Transfer ₹56.00", 1800,
            HomeLaunch.backend.baseUrl + "paykit/transfer/T-1", "How to transfer", "Account name", "Account number",
            "This account closes in", "", "T-1", "Confirming your payment with your bank")
        BankTransferVerificationActivity.startForResult(home, account, BankVerificationIM.REQUEST_CODE)
        // A rotation recreates the screen, which gets its fragments back from its saved state.
        val screen = Robolectric.buildActivity(BankTransferVerificationActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().recreate().get()
        val tags = screen.supportFragmentManager.fragments.map { it.tag }
        assertEquals("the fragments $tags", 1, tags.count { it == "BankTransferVerificationFrag" })
        assertEquals("the fragments $tags", 1, tags.count { it == "GenericWebViewFragment" })
    }

    /** Installs a UPI app that opens upi://pay links, as a phone with one has it. */
    private fun installUpiApp(activity: Activity) {
        val packageManager = shadowOf(activity.packageManager)
        val payActivity = ComponentName(UPI_APP, "$UPI_APP.PayActivity")
        packageManager.addActivityIfNotPresent(payActivity)
        packageManager.addIntentFilterForActivity(payActivity, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("upi") })
    }

    /** Taps the cart's checkout strip, and brings up the payments page that the pending payment opens. */
    private fun placeOrder(cart: Activity, strip: CheckoutStripView): Activity {
        val time = SystemClock.uptimeMillis()
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeLaunch.idle(60)
        val payments = HomeLaunch.bringUpStarted(cart)
        assertTrue("the payments page did not come up: $payments among ${HomeLaunch.backend.requests}", payments is PaymentsActivity)
        return payments!!
    }

    /**
     * Waits while [screen] polls the status until it closes with the gateway's decline (the
     * stand-in's [polls] so far), then hands its result to the payments page and that page's to
     * the cart, which brings up the retry sheet with the reason.
     */
    private fun endsDeclined(cart: Activity, payments: Activity, screen: Activity, polls: Int) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) HomeLaunch.idle(5)
        assertTrue("the verification screen did not close", screen.isFinishing)
        assertEquals(polls, HomeLaunch.backend.requests.count { it == "POST /v2/sdk/verify_payment_status 200" })
        shadowOf(payments).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue("the payments page did not close", payments.isFinishing)
        assertEquals("Your bank declined this payment, try another method", shadowOf(payments).resultIntent.getStringExtra("message"))
        shadowOf(cart).receiveResult(payments.intent, shadowOf(payments).resultCode, shadowOf(payments).resultIntent)
        HomeLaunch.idle(30)
    }

    /** Taps the retry sheet's row of [method], and hands the sheet's result to the cart. */
    private fun choose(cart: Activity, method: String) {
        val retry = HomeLaunch.bringUpStarted(cart)
        assertTrue("the retry sheet did not come up: $retry", retry is TransparentBottomSheetActivity)
        val sheet = (retry as FragmentActivity).supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as DialogFragment
        var row: View = HomeLaunch.allViews(sheet.dialog!!.window!!.decorView).first { (it as? TextView)?.text?.toString() == method }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        HomeLaunch.idle()
        shadowOf(cart).receiveResult(retry.intent, shadowOf(retry).resultCode, shadowOf(retry).resultIntent)
        HomeLaunch.idle(60)
    }

    companion object {
        private const val UPI_APP = "in.example.upi"

        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
