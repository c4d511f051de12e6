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
 * The use case listing job from the program's start: the listing opens through the app's deeplink
 * router (daldelia://usecase_listing with a use case id, as a click action does) as a widgetized
 * page on its layout url; it asks the stand-in for it (POST v1/layout/usecase_listing, the link's
 * params as query) and shows the use case's header (header_type_4) and a card per product of
 * that use case, and none of the others.
 */
@RunWith(AppHostRunner::class)
class UsecaseListingJobTest {

    @Test
    fun usecaseListingOpensAndShowsTheUsecaseProductsFromTheBackend() {
        val home = HomeLaunch.start()

        val page = HomeLaunch.openDeeplink(home, "daldelia://usecase_listing?usecase_id=breakfast")
        assertTrue("the listing did not come up: $page", page is CwActivity<*>)
        assertFalse("the listing is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/usecase_listing 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no listing call among $calls", "POST /v1/layout/usecase_listing 200" in calls)

        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the use case's header is not shown: $shown", shown.containsAll(listOf("Breakfast essentials", "Start the day right")))
        val products = listOf("Whole wheat bread", "Milk", "Bananas", "Tomatoes")
        // The breakfast use case holds bread, milk and bananas; tomatoes belong to another.
        assertEquals("the products shown: $shown", listOf("Whole wheat bread", "Milk", "Bananas"), shown.filter { it in products })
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
