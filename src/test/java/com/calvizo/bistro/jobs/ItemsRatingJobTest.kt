package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippet
import com.daldelia.quickdelivery.ui.screens.cwOrderRating.OrderRatingActivity
import com.daldelia.quickdelivery.ui.screens.cwOrderRating.OrderRatingFragmentV2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The items rating job from the program's start: the link opens the order's items rating page
 * through the app's deeplink router, which loads the page from the stand-in (POST
 * v1/layout/order_feedback_v2/{order}/cart/{cart}), shows its header naming the order and lists
 * the order's items, each with its
 * quantity and a star bar; tapping a star rates the item and makes the page's rating valid, and
 * the page's submit button sends the ratings (POST v1/actions/combined_rating, answered only for
 * the order's own items).
 */
@RunWith(AppHostRunner::class)
class ItemsRatingJobTest {

    @Test
    fun itemsRatingPageListsTheOrderItemsAndTakesARating() {
        val home = HomeLaunch.start()

        val page = HomeLaunch.openDeeplink(home, "daldelia://items_rating?order_id=7001")
        assertTrue("the items rating page did not come up: $page", page is OrderRatingActivity)
        assertFalse("the items rating page is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/order_feedback_v2/7001/cart/0 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no page call among $calls", "POST /v1/layout/order_feedback_v2/7001/cart/0 200" in calls)

        val items = views<ImageTextRatingSnippet>(page.window.decorView)
        assertEquals(listOf("Tomatoes", "Milk"), items.map { it.data?.title?.text })
        assertEquals(listOf("Quantity: 2", "Quantity: 1"), items.map { it.data?.subtitle?.text })
        val texts = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the page's texts: $texts", listOf("Tomatoes", "Milk").all { it in texts })
        // The page's header (header_type_4) names the order, above its items.
        assertEquals("the page's texts: $texts", "Rate the items of order #7001", texts.first { it.startsWith("Rate the items") })
        assertTrue("the header is not above the items: $texts", texts.indexOf("Rate the items of order #7001") < texts.indexOf("Tomatoes"))

        val fragment = (page as OrderRatingActivity).supportFragmentManager.fragments
            .filterIsInstance<OrderRatingFragmentV2>().single()
        assertFalse(fragment.viewModel.validData.value!!)
        // The fourth star of the first item's bar.
        (items[0].binding.starRating.getChildAt(3)).performClick()
        HomeLaunch.waitUntil { fragment.viewModel.validData.value == true }
        assertEquals(4, items[0].data?.currentRating)
        assertTrue("the rating did not make the page valid", fragment.viewModel.validData.value!!)

        // The page's sticky submit button sends the item ratings.
        val submit = views<ButtonWithLoaderSnippet>(page.window.decorView).single()
        assertTrue("the submit button is not shown", submit.isShown)
        submit.binding.loaderButton.button!!.performClick()
        HomeLaunch.waitUntil { "POST /v1/actions/combined_rating 200" in HomeLaunch.backend.requests }
        val sent = HomeLaunch.backend.requests
        assertTrue("the ratings were not taken: $sent", "POST /v1/actions/combined_rating 200" in sent)
        assertFalse("the page finished", page.isFinishing)
    }

    /** The views of type [T] under [view], in the order of the view tree. */
    private inline fun <reified T : View> views(view: View): List<T> = HomeLaunch.allViews(view).filterIsInstance<T>()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
