package com.calvizo.bistro.jobs

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalActivity
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV3
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.TrackOrderModel
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import com.daldelia.quickdelivery.ui.screens.webView.WebViewActivity
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URI
import java.net.URL

/**
 * The cart's consent redirect from the program's start: a cart holding a product that needs the
 * user's consent (the data's "consent_redirect") is checked out; the stand-in places its order and
 * answers cart_state "consent_redirect" with the consent page's url, which the cart opens in the
 * app's web view for a result (UNICORN_CART_VALIDATION). The page's "I agree" link (?action=success)
 * is caught by the web view, which closes with action_state "success"; the cart then opens the
 * placed order's tracking page (track-order with its cart id), which asks the stand-in for it and
 * shows the order's first stage and its items. Its "Cancel order" cancels it with a reason of the
 * app config (as CancelOrderJobTest): the stand-in's cart keeps it cancelled, and the page shows it.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartConsentJobTest {

    @Test
    fun consentPageAnswerOpensThePlacedOrder() {
        val home = HomeLaunch.start()
        LocationHelper.saveAddress(Address(id = 301, lat = 28.6139, lon = 77.209, name = "Home", label = "Home", displayLineFirst = "Home"))
        QuickDeliveryLib.getCartDBManager().addItemsToCart(listOf(
            CartItemUiData(productId = 5006, quantity = 1, unavailableQuantity = 0, productName = "Paracetamol 500 mg", price = 30.0, merchantId = 101),
        ))
        HomeLaunch.idle(30)
        val cart = HomeLaunch.openDeeplink(home, "daldelia://cart")
        assertTrue("the cart did not come up: $cart", cart is CartActivity)

        // The strip places the order; the cart opens the consent page the answer names.
        val strip = HomeLaunch.cartStrip(cart!!)!!
        val deadline = System.currentTimeMillis() + 20_000
        while (strip.viewHolder.actionText.text.toString() != cart.getString(R.string.qd_place_order_text) &&
            System.currentTimeMillis() < deadline) HomeLaunch.idle(1)
        val time = SystemClock.uptimeMillis()
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        strip.viewHolder.checkoutLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        var page: Activity? = null
        while (page == null && System.currentTimeMillis() < deadline + 20_000) {
            HomeLaunch.idle(1)
            page = HomeLaunch.bringUpStarted(cart)
        }
        assertTrue("the consent page did not come up: $page among ${HomeLaunch.backend.requests}", page is WebViewActivity)
        val webView = HomeLaunch.allViews(page!!.window.decorView).first { it is WebView } as WebView
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue("the web view loaded $url", url.startsWith(HomeLaunch.backend.baseUrl + "web/medicine_consent?cart_id="))
        val html = URL(url).readText()
        assertTrue("the consent page: $html", "<h1>Medicine consent</h1>" in html)

        // The page's "I agree" link, followed as the web view follows a tap (Robolectric's web view
        // follows none), closes the page with its answer.
        val agree = Regex("href=\"([^\"]+)\">I agree<").find(html)!!.groupValues[1]
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, URI(url).resolve(agree).toString())
        assertTrue("the consent page did not close", page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("success", shadowOf(page).resultIntent.getStringExtra("action_state"))

        // The cart takes the answer and opens the placed order's tracking page.
        shadowOf(cart).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        HomeLaunch.idle()
        val tracking = HomeLaunch.bringUpStarted(cart)
        assertTrue("the order's page did not come up: $tracking", tracking is CrystalActivity)
        assertEquals("the order's cart", url.substringAfter("cart_id="), (tracking!!.intent.getSerializableExtra("model") as TrackOrderModel).cartId)
        HomeLaunch.waitUntil { HomeLaunch.backend.requests.any { it.startsWith("POST /layout/crystal_track_order_page") } }
        assertTrue("no tracking call among ${HomeLaunch.backend.requests}",
            HomeLaunch.backend.requests.any { it.startsWith("POST /layout/crystal_track_order_page") })

        // The page shows the placed order: its first stage and the cart's item.
        val expected = listOf("Order placed", "Paracetamol 500 mg")
        var titles = emptyList<String?>()
        val pageDeadline = System.currentTimeMillis() + 20_000
        while (!titles.containsAll(expected) && System.currentTimeMillis() < pageDeadline) {
            HomeLaunch.idle(1)
            val fragment = (tracking as CrystalActivity).supportFragmentManager
                .findFragmentByTag(CrystalFragmentV3::class.simpleName) as? CrystalFragmentV3
            titles = fragment?.universalAdapter?.items.orEmpty().filterIsInstance<CrystalSnippetDataType1>().map { it.title?.text }
        }
        assertTrue("the tracking page shows $titles among ${HomeLaunch.backend.requests}", titles.containsAll(expected))

        // The placed order is cancelled from its page, which shows it cancelled.
        HomeLaunch.allViews((tracking as CrystalActivity).window.decorView).filterIsInstance<ZButton>()
            .first { it.isShown && it.text.toString() == "Cancel order" }.performClick()
        HomeLaunch.idle()
        val sheet = tracking.supportFragmentManager.findFragmentByTag("CancelOrderBottomSheet") as CancelOrderBottomSheet
        HomeLaunch.allViews(sheet.requireDialog().window!!.decorView).filterIsInstance<SushiCheckableStrip>()[0].performClick()
        sheet.binding.cancelButton.performClick()
        val cancelDeadline = System.currentTimeMillis() + 20_000
        while ("Order cancelled" !in HomeLaunch.visibleTexts(tracking.window.decorView) && System.currentTimeMillis() < cancelDeadline) HomeLaunch.idle(1)
        val calls = HomeLaunch.backend.requests
        assertTrue("no cancel call among $calls", calls.any { Regex("PUT /v3/cart/orders/BO-\\d+/cancel 200").matches(it) })
        val texts = HomeLaunch.visibleTexts(tracking.window.decorView)
        assertTrue("the page does not show the order cancelled: $texts", "Order cancelled" in texts && "Cancel order" !in texts)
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
