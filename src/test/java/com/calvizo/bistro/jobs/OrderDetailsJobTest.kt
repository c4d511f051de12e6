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
 * The order details job from the program's start: the order's details page opens through the
 * app's deeplink router (daldelia://order-history-detail with the order id, as a click action
 * does), which hands the widgetized page its deeplink; the page asks for it at its layout url
 * (POST v1/layout/order_details/7001) and shows the order: a row with its number and stage, a
 * bill row per item and the total, built from the data's order.
 */
@RunWith(AppHostRunner::class)
class OrderDetailsJobTest {

    @Test
    fun orderDetailsPageOpensAndShowsTheOrderFromTheBackend() {
        val home = HomeLaunch.start()

        val page = HomeLaunch.openDeeplink(home, "daldelia://order-history-detail?order_id=7001")
        assertTrue("the order details page did not come up: $page", page is CwActivity<*>)
        assertFalse("the order details page is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/order_details/7001 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no order details call among $calls", "POST /v1/layout/order_details/7001 200" in calls)

        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the order's number and stage are not shown: $shown", shown.containsAll(listOf("Order #7001", "Packing your order")))
        // 2 x 28 and 1 x 66, then their sum.
        val bill = listOf("Tomatoes x 2", "₹56", "Milk x 1", "₹66", "Total", "₹122")
        assertEquals("the bill rows: $shown", bill, shown.filter { it in bill })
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
