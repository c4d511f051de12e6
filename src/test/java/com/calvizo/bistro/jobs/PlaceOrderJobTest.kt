package com.calvizo.bistro.jobs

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
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.webview.OpenPaymentsWebviewData
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

/**
 * Placing an order from the cart: with a saved address chosen (stored as the app stores a chosen
 * address) and the user's default payment method fetched, the cart's checkout strip offers to
 * place the order; its tap validates the cart at the stand-in, which places the order unpaid
 * (checkout_ready), the payment kit gets the order's payment hash and pays through the gateway,
 * which declines; the program opens its retry sheet with the gateway's reason, and the sheet asks
 * the stand-in for the other methods to pay with and lists them; a tap on one makes it the cart's
 * method, and the strip pays with it again, which the gateway declines again. Net banking, chosen
 * then, goes on at the bank's page, which the payments page opens in the kit's web view.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceOrderJobTest {

    @Test
    fun placeOrderCreatesTheOrderAndShowsTheRetrySheetWhenThePaymentFails() {
        val home = HomeLaunch.start()
        LocationHelper.saveAddress(Address(id = 301, lat = 28.6139, lon = 77.209, name = "Home", label = "Home", displayLineFirst = "Home"))
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
            CartItemUiData(productId = 5004, quantity = 1, unavailableQuantity = 0, productName = "Milk", price = 66.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)
        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")
        assertTrue("the cart did not come up: $cart", cart is CartActivity)

        // With the address and the payment method, the strip places the order.
        val strip = HomeLaunch.cartStrip(cart!!)!!
        assertEquals(cart.getString(R.string.qd_place_order_text), strip.viewHolder.actionText.text.toString())
        val time = SystemClock.uptimeMillis()
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeLaunch.idle(60)
        val calls = HomeLaunch.backend.requests
        val steps = listOf("/validate 200", "POST /zomato_payment_hash 200", "POST /v2/sdk/make_payment 200")
        assertEquals("the checkout calls among $calls", steps, calls.mapNotNull { call -> steps.firstOrNull { call.endsWith(it) } }.distinct())
        assertTrue("no order status poll among $calls", calls.any { it.endsWith("/order_status 200") })

        // The gateway declined: the payment kit's retry sheet comes up with its reason.
        val retry = HomeLaunch.bringUpStarted(cart)
        assertTrue("the retry sheet did not come up: $retry", retry is TransparentBottomSheetActivity)
        assertFalse("the retry sheet is finishing", retry!!.isFinishing)
        val sheet = (retry as FragmentActivity).supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment")
        val model = sheet?.arguments?.getSerializable("init_model") as? RetryV2InitModel
        assertEquals("Your bank declined this payment, try another method", model?.message)
        // The sheet asks for the other methods to pay with.
        val retryCalls = HomeLaunch.backend.requests
        assertTrue("no retry methods call among $retryCalls", "POST /v2/sdk/get_retry_payment_methods_v2 200" in retryCalls)

        // The sheet lists the other methods; a tap on one makes it the cart's method, the strip
        // pays with it again, and the gateway declines again.
        val sheetView = (sheet as DialogFragment).dialog!!.window!!.decorView
        val texts = HomeLaunch.visibleTexts(sheetView)
        println("PlaceOrderJobTest: the retry sheet shows $texts")
        assertTrue("the other methods do not show in $texts", "Visa card ending 4242" in texts && "Netbanking" in texts)
        assertFalse("the failed method shows in $texts", "UPI" in texts)
        var method: View = HomeLaunch.allViews(sheetView).first { (it as? TextView)?.text?.toString() == "Visa card ending 4242" }
        while (method.parent !is RecyclerView) method = method.parent as View
        method.performClick()
        HomeLaunch.idle()
        assertTrue("the retry sheet did not close", retry.isFinishing)
        shadowOf(cart).receiveResult(retry.intent, shadowOf(retry).resultCode, shadowOf(retry).resultIntent)
        HomeLaunch.idle(60)
        // The chosen method is the cart's method now, and the strip places the order again.
        assertEquals(cart.getString(R.string.qd_place_order_text), strip.viewHolder.actionText.text.toString())
        val time2 = SystemClock.uptimeMillis()
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time2, time2, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time2, time2 + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeLaunch.idle(60)
        val payments = HomeLaunch.backend.requests.count { it == "POST /v2/sdk/make_payment 200" }
        assertEquals("the payments made among ${HomeLaunch.backend.requests}", 2, payments)

        // Declined again: the retry sheet offers net banking, whose payment goes on at the bank's
        // page (the gateway's redirection): the payments page opens it in the kit's web view.
        val retry2 = HomeLaunch.bringUpStarted(cart) as FragmentActivity
        val sheet2 = retry2.supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as DialogFragment
        var bank: View = HomeLaunch.allViews(sheet2.dialog!!.window!!.decorView).first { (it as? TextView)?.text?.toString() == "Netbanking" }
        while (bank.parent !is RecyclerView) bank = bank.parent as View
        bank.performClick()
        HomeLaunch.idle()
        shadowOf(cart).receiveResult(retry2.intent, shadowOf(retry2).resultCode, shadowOf(retry2).resultIntent)
        HomeLaunch.idle(60)
        val time3 = SystemClock.uptimeMillis()
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time3, time3, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time3, time3 + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeLaunch.idle(60)
        val paymentsPage = HomeLaunch.bringUpStarted(cart)
        assertTrue("the payments page did not come up: $paymentsPage", paymentsPage is PaymentsActivity)
        val bankPage = HomeLaunch.bringUpStarted(paymentsPage!!)
        assertTrue("the bank's page did not come up: $bankPage", bankPage is PaymentWebviewActivity)
        val webView = HomeLaunch.allViews(bankPage!!.window.decorView).first { it is WebView } as WebView
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue("the web view loaded $url", url.startsWith(HomeLaunch.backend.baseUrl + "paykit/bank/"))
        val page = java.net.URL(url).readText()
        assertTrue("the bank's page: $page", "<h1>Netbanking</h1>" in page)
        // The bank's answer (its link, to the transaction's response url) declines: the web page
        // closes with the bank's reason.
        val answer = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, answer)
        assertTrue("the bank's page did not close", bankPage.isFinishing)
        assertEquals(PaymentWebviewActivity.RESPONSE_CODE_PAYMENT_FAILURE, shadowOf(bankPage).resultCode)
        assertEquals("Your bank declined this payment, try another method", shadowOf(bankPage).resultIntent.getStringExtra("message"))
    }

    @Test
    fun theBanksDeclineClosesTheWebViewWithItsDescription() {
        val home = HomeLaunch.start()
        PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")
        val responseUrl = HomeLaunch.backend.baseUrl + "paykit/response/T-1"
        ActionHandler2.handleActionWithDefaults(home, ActionItemData("open_payment_web_view",
            OpenPaymentsWebviewData(HomeLaunch.backend.baseUrl + "paykit/bank/T-1", responseUrl)))
        val bankPage = HomeLaunch.bringUpStarted(home)
        assertTrue("the bank's page did not come up: $bankPage", bankPage is PaymentWebviewActivity)
        val webView = HomeLaunch.allViews(bankPage!!.window.decorView).first { it is WebView } as WebView
        // The answer's description, form-encoded as the bank sends it: "100% refunded".
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$responseUrl?status=failed&message=Declined&desc=100%25+refunded")
        assertTrue("the bank's page did not close", bankPage.isFinishing)
        assertEquals("100% refunded", shadowOf(bankPage).resultIntent.getStringExtra("desc"))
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
