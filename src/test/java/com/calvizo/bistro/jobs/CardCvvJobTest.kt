package com.calvizo.bistro.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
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
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity
import payments.zomato.paymentkit.ui.dialogs.MessageDialog

/**
 * Paying with a saved card whose CVV the gateway no longer holds (is_recache): after a declined
 * payment the retry sheet offers the card; the cart's next payment of the order checks the card
 * first, and the payment kit opens the CVV page (CardCVVFragment in PaymentsFragmentContainerActivity)
 * with the card's texts. The CVV typed there is cached again at the stand-in (v1/cards/recache), the
 * page closes with its result, and the cart pays the order with the card (declined by the gateway).
 */
@RunWith(AppHostRunner::class)
class CardCvvJobTest {

    @Test
    fun theCvvTypedForASavedCardIsCachedAgainAndTheOrderIsPaidWithTheCard() {
        val home = HomeLaunch.start()
        LocationHelper.saveAddress(Address(id = 301, lat = 28.6139, lon = 77.209, name = "Home", label = "Home", displayLineFirst = "Home"))
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5001, quantity = 2, unavailableQuantity = 0, productName = "Tomatoes", price = 28.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)
        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")
        assertTrue("the cart did not come up: $cart", cart is CartActivity)
        val strip = HomeLaunch.cartStrip(cart!!)!!

        // The default method is declined; the retry sheet's saved card becomes the cart's method.
        HomeLaunch.placeOrder(strip)
        val retry = HomeLaunch.bringUpStarted(cart)
        assertTrue("the retry sheet did not come up: $retry", retry is TransparentBottomSheetActivity)
        val sheet = (retry as FragmentActivity).supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as DialogFragment
        var row: View = HomeLaunch.allViews(sheet.dialog!!.window!!.decorView).first { (it as? TextView)?.text?.toString() == "Mastercard ending 5454" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        HomeLaunch.idle()
        shadowOf(cart).receiveResult(retry.intent, shadowOf(retry).resultCode, shadowOf(retry).resultIntent)
        HomeLaunch.idle(60)

        // Paying with the card asks for its CVV first.
        HomeLaunch.placeOrder(strip)
        val page = HomeLaunch.bringUpStarted(cart)
        assertTrue("the CVV page did not come up: $page, calls ${HomeLaunch.backend.requests}", page is PaymentsFragmentContainerActivity)
        val texts = HomeLaunch.visibleTexts(page!!.window.decorView)
        println("CardCvvJobTest: the CVV page shows $texts")
        assertTrue("the card's texts do not show in $texts", texts.containsAll(listOf(
            "The 3 digits on the back of your card", "Confirm CVV")))
        val fragment = (page as FragmentActivity).supportFragmentManager.findFragmentByTag("CardCVVFragment") as CardCVVFragment
        assertEquals(false, fragment.binding.submitButton.isButtonEnabled())
        fragment.binding.otpInput.otpInputField.editText!!.setText("123")
        HomeLaunch.idle()
        assertEquals(true, fragment.binding.submitButton.isButtonEnabled())
        HomeLaunch.allViews(fragment.binding.submitButton).first { it is TextView }.performClick()
        HomeLaunch.idle()

        // The stand-in cached the CVV for the card's token; the page closed with its result.
        val calls = HomeLaunch.backend.requests
        assertTrue("no recache call among $calls", "POST /v1/cards/recache/tok_5454_7c1e 200" in calls)
        assertTrue("the CVV page did not close", page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        shadowOf(cart).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        HomeLaunch.idle(60)
        // The cart paid the order with the card: the gateway's decline brings the retry sheet back.
        assertEquals("the payments made among $calls", 2, calls.count { it == "POST /v2/sdk/make_payment 200" })
        assertTrue("no retry sheet after the card's payment", HomeLaunch.bringUpStarted(cart) is TransparentBottomSheetActivity)
    }

    @Test
    fun theAlertOfACancelledAmazonPayChargeClosesOnOk() {
        val home = HomeLaunch.start()
        home.startActivity(Intent(home, PaymentsFragmentContainerActivity::class.java))
        val page = HomeLaunch.bringUpStarted(home) as PaymentsFragmentContainerActivity
        // the user cancelled Amazon Pay's charge page (its request code, 1023, with no error)
        page.onActivityResult(1023, Activity.RESULT_CANCELED, null)
        val alert = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue("no alert shows", alert.isShowing)
        alert.views.positiveButton.performClick()
        assertFalse("OK did not close the alert", alert.isShowing)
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
