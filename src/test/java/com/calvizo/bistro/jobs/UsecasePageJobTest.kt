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
 * The use case page job from the program's start: daldelia://usecase/{id} opens through the app's
 * deeplink router as the widgetized page daldelia://widgetized/usecase/{id}; it asks the stand-in
 * for it (POST v1/layout/usecase/{id}) and shows the use case's header and a card per product of
 * that use case, and none of the others.
 */
@RunWith(AppHostRunner::class)
class UsecasePageJobTest {

    @Test
    fun usecasePageOpensAndShowsTheUsecaseProductsFromTheBackend() {
        val home = HomeLaunch.start()

        val page = HomeLaunch.openDeeplink(home, "daldelia://usecase/salad")
        assertTrue("the use case page did not come up: $page", page is CwActivity<*>)
        assertFalse("the use case page is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/usecase/salad 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no use case call among $calls", "POST /v1/layout/usecase/salad 200" in calls)

        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the use case's header is not shown: $shown", shown.containsAll(listOf("Fresh salad", "Greens and more")))
        val products = listOf("Whole wheat bread", "Milk", "Bananas", "Tomatoes")
        // The salad use case holds tomatoes only; bread, milk and bananas belong to breakfast.
        assertEquals("the products shown: $shown", listOf("Tomatoes"), shown.filter { it in products })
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
