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
 * The layout page job: daldelia://layout with a widget layout id, opened through the app's
 * deeplink router as a click action does, comes up as a widgetized page on that layout's url
 * (POST v1/layout/{id}) and shows the layout's header and a card per product it collects that the
 * store holds, priced, with what each saves.
 */
@RunWith(AppHostRunner::class)
class LayoutPageJobTest {

    @Test
    fun layoutLinkOpensItsPageWithItsProducts() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=deals_of_the_week")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        assertFalse("the layout page is finishing", page!!.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no layout call among $calls", "POST /v1/layout/deals_of_the_week 200" in calls)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the header is not shown: $shown", shown.containsAll(listOf("Deals of the week", "3 items")))
        assertEquals(
            "the products shown: $shown",
            listOf("Tomatoes · 500 g · ₹28 (save ₹7)", "Milk · 1 l · ₹66 (save ₹2)", "Whole wheat bread · 400 g · ₹45"),
            shown.filter { it.contains(" · ") }
        )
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
