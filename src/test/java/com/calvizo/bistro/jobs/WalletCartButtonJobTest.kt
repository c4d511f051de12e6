package com.calvizo.bistro.jobs

import android.app.Activity
import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.cart.ZWalletCartInputView
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity

/**
 * The wallet cart's button: the add money link asked for from a cart (the stand-in's cart_button
 * source), routed by the wallet kit's deeplink router for the quick delivery service, opens the add
 * money page with the payments kit's data. Its cart button shows the user's default payment method
 * and the amount with the button's action, and a tap on its checkout places the top-up order with
 * the stand-in and pays it with that method; the gateway declines, and the retry sheet opens. Where
 * the default method asks for the loader before the order, the tap first fills the pay progress and
 * pays once it is full. An amount typed in the page reloads the page, and the button shows it.
 */
@RunWith(AppHostRunner::class)
class WalletCartButtonJobTest {

    @Test
    fun cartButtonShowsTheMethodAndAmountAndItsTapPaysTheOrder() {
        val (page, button) = openCartPage()
        println("WalletCartButtonJobTest: the cart button shows ${HomeLaunch.visibleTexts(button)}")
        assertTrue("the cart button does not show", button.isShown)
        assertTrue("no default method call among ${HomeLaunch.backend.requests}",
            "POST /v2/sdk/get_user_default_payment 200" in HomeLaunch.backend.requests)
        assertEquals("the payment method", "UPI", button.viewHolder.paymentSubtitle1.text.toString())
        assertEquals("the amount", "\u20b9200", button.viewHolder.checkoutTitle.text.toString())
        assertEquals("the action", "Add to wallet", button.viewHolder.checkoutActionText.text.toString())

        button.viewHolder.checkoutContainer.performClick()
        HomeLaunch.waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertTrue("the tap placed no order among ${HomeLaunch.backend.requests}",
            "POST /gw/payments/zomato_wallet/order/make 200" in HomeLaunch.backend.requests)
        assertTrue("the order was not paid among ${HomeLaunch.backend.requests}",
            "POST /v2/sdk/make_payment 200" in HomeLaunch.backend.requests)
        assertEquals("the declined payment opened", TransparentBottomSheetActivity::class.java.name,
            shadowOf(page).peekNextStartedActivity()?.component?.className)
    }

    @Test
    fun aLoaderBeforeTheOrderFillsItsProgressAndThenPays() {
        val payments = HomeLaunch.backend.data.getAsJsonObject("payments")
        payments.addProperty("show_loader_before_order", true)
        try {
            val (page, button) = openCartPage()
            val order = "POST /gw/payments/zomato_wallet/order/make 200"
            val ordersBefore = HomeLaunch.backend.requests.count { it == order }

            button.viewHolder.checkoutContainer.performClick()
            val progress = page.findViewById<View>(R.id.payBillAnimContainer)
            assertTrue("the progress does not show", progress.isShown)
            assertEquals("the order was placed before the progress filled", ordersBefore, HomeLaunch.backend.requests.count { it == order })
            HomeLaunch.waitUntil { shadowOf(page).peekNextStartedActivity() != null }
            val bar = page.findViewById<ZProgressBar>(R.id.dineActionProgressBar)
            assertEquals("the progress filled", bar.max, bar.progress)
            assertTrue("the filled progress placed no order among ${HomeLaunch.backend.requests}",
                HomeLaunch.backend.requests.count { it == order } > ordersBefore)
            assertTrue("the order was not paid among ${HomeLaunch.backend.requests}",
                "POST /v2/sdk/make_payment 200" in HomeLaunch.backend.requests)
            assertEquals("the declined payment opened", TransparentBottomSheetActivity::class.java.name,
                shadowOf(page).peekNextStartedActivity()?.component?.className)
            // The filled progress gives way to the cart button again, so the user can pay again.
            HomeLaunch.waitUntil { button.isShown && button.alpha == 1f && !progress.isShown }
            assertTrue("the cart button did not come back", button.isShown && button.alpha == 1f)
            assertTrue("the progress stayed", !progress.isShown)
            assertEquals("the amount", "\u20b9200", button.viewHolder.checkoutTitle.text.toString())
        } finally {
            payments.remove("show_loader_before_order")
        }
    }

    @Test
    fun aCancelDuringTheLoaderGoesBackToTheButtonWithoutAnOrder() {
        val payments = HomeLaunch.backend.data.getAsJsonObject("payments")
        payments.addProperty("show_loader_before_order", true)
        try {
            val (page, button) = openCartPage()
            val order = "POST /gw/payments/zomato_wallet/order/make 200"
            val ordersBefore = HomeLaunch.backend.requests.count { it == order }

            button.viewHolder.checkoutContainer.performClick()
            val progress = page.findViewById<View>(R.id.payBillAnimContainer)
            val bar = page.findViewById<ZProgressBar>(R.id.dineActionProgressBar)
            // The host runs the fades and the fill within a frame, so the cancel comes with the loader just shown.
            assertTrue("the progress does not show", progress.isShown)
            assertTrue("the fill is not running: ${bar.progress}/${bar.max}", bar.progress < bar.max)
            page.findViewById<View>(R.id.dineActionProgressCancel).performClick()
            // Past the whole fill: a cancelled fill neither places the order nor pays.
            HomeLaunch.idle(40)
            assertTrue("the cart button did not come back", button.isShown && button.alpha == 1f)
            assertTrue("the progress stayed", !progress.isShown)
            assertEquals("the cancelled fill placed an order", ordersBefore, HomeLaunch.backend.requests.count { it == order })
        } finally {
            payments.remove("show_loader_before_order")
        }
    }

    @Test
    fun aTypedAmountReloadsTheCartButtonForIt() {
        val (page, button) = openCartPage()
        val amount = page.findViewById<ZWalletCartInputView>(R.id.cart_input_view).inputLayout!!.editText!!
        amount.setText("300")
        HomeLaunch.waitUntil { button.viewHolder.checkoutTitle.text.toString() == "\u20b9300" }
        assertEquals("the amount after typing", "\u20b9300", button.viewHolder.checkoutTitle.text.toString())
    }

    /**
     * Opens the add money page for the cart from the start, as the wallet kit's router does for the
     * quick delivery service; the page and its cart button once the button shows its method.
     */
    private fun openCartPage(): Pair<Activity, GenericCartButton> {
        val home = HomeLaunch.start()
        PaymentSdkFactory.createPaymentSdk("", "1", HashMap(), "QuickDelivery")
        WalletDeeplinkRouter.handleDeeplink("bistro://wallet/add_money?amount=200&source=cart", home, null, "QuickDelivery")
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("opened $page", page is ZWalletActivity)
        val button = page!!.findViewById<GenericCartButton>(R.id.genericCartButton)
        HomeLaunch.waitUntil { button.isShown && button.viewHolder.paymentTitle.text.isNotEmpty() }
        return page to button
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
