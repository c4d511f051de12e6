package com.calvizo.bistro.jobs

import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The promo list job from the program's start: the list opens through the app's deeplink router
 * (daldelia://promo_list, as a click action does) as a widgetized page; its request carries the
 * cart (the offer wall request ApiParamHelper builds) to the stand-in (POST v1/layout/promo_list),
 * and the page shows a promo voucher per code, with its title, description and minimum order.
 * The cart is empty, so only the code without a minimum order can be applied.
 */
@RunWith(AppHostRunner::class)
class PromoListJobTest {

    @Test
    fun promoListOpensAndShowsThePromoCodesFromTheBackend() {
        val home = HomeLaunch.start()

        val page = HomeLaunch.openDeeplink(home, "daldelia://promo_list")
        assertTrue("the promo list did not come up: $page", page is CwActivity<*>)
        assertFalse("the promo list is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/promo_list 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no promo list call among $calls", "POST /v1/layout/promo_list 200" in calls)

        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the promo codes are not shown: $shown", shown.containsAll(listOf(
            "WELCOME50", "Flat 50 off on your first order", "Minimum order ₹0",
            "FRESH100", "100 off on fresh produce", "Minimum order ₹499",
        )))
        assertEquals("the codes that can be applied to the empty cart: $shown", 1, shown.count { it == "Apply" })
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
