package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.listing.TextListingData
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The order history job: the profile's "Your orders" row opens the user's orders (the link
 * daldelia://widgetized/order_history, behind login), a widgetized page asked for at its layout
 * url (POST v1/layout/order_history) that lists each order of the data with its stage and total;
 * a tapped order opens its details page.
 */
@RunWith(AppHostRunner::class)
class OrderHistoryJobTest {

    @Test
    fun yourOrdersListsTheOrdersAndATapOpensOne() {
        val home = HomeLaunch.start()
        // The test cannot go on without the profile, hence the !!.
        val profile = HomeLaunch.openDeeplink(home, "daldelia://profile")!!
        val list = profile.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv)
        // Searches the adapter's items rather than the views, because rows off screen have no view
        // yet; indexOfFirst gives -1 if no item has the title.
        val row = (list.adapter as UniversalAdapter).items.indexOfFirst { (it as? TextListingData)?.title?.text == "Your orders" }
        list.scrollToPosition(row)
        // Running the main looper lets the scroll lay out the row; without it,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        // The profile is the one that started the orders page, so that page is read from the
        // profile.
        val orders = HomeLaunch.bringUpStarted(profile)
        assertTrue("the row opened $orders", orders is CwActivity<*>)
        // Waits for the call first, then asserts it, so a missing call fails with the logged
        // requests in its message.
        HomeLaunch.waitUntil { "POST /v1/layout/order_history 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no order history call among $calls", "POST /v1/layout/order_history 200" in calls)
        val shown = HomeLaunch.visibleTexts(orders!!.window.decorView)
        println("OrderHistoryJobTest: the page shows $shown")
        // 2 x 28 + 1 x 66 and 1 x 28.
        assertTrue("the orders are not listed: $shown", shown.containsAll(listOf(
            "Order #7001 · Packing your order · ₹122", "Order #7002 · Your order is on the way · ₹28")))

        // Only leaf views are matched, so the text view itself is found, not a container whose
        // texts merely include it.
        val card = HomeLaunch.allViews(orders.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Order #7002 · Your order is on the way · ₹28") }
        var view: View? = card
        // Walks up from the text to the first view that has a click listener, the order's card; it
        // ends as null if no such view exists up to the root.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertNotNull("nothing to tap holds the order", view)
        view!!.performClick()
        val details = HomeLaunch.bringUpStarted(orders)
        assertTrue("the order opened $details", details is CwActivity<*>)
        // Waits on both the call and the rendered texts, so the checks below do not read the page
        // before its rows show.
        HomeLaunch.waitUntil { "POST /v1/layout/order_details/7002 200" in HomeLaunch.backend.requests &&
            HomeLaunch.visibleTexts(details!!.window.decorView).containsAll(listOf("Order #7002", "Tomatoes x 1")) }
        assertTrue("no details call among ${HomeLaunch.backend.requests}", "POST /v1/layout/order_details/7002 200" in HomeLaunch.backend.requests)
        assertTrue("the order's details do not show", HomeLaunch.visibleTexts(details!!.window.decorView).containsAll(listOf("Order #7002", "Tomatoes x 1")))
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
