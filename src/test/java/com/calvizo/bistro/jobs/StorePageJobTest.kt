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
 * The store page job from the program's start: daldelia://store/{id} opens through the app's
 * deeplink router as the widgetized page daldelia://widgetized/store/{id}; it asks the stand-in
 * for it (POST v1/layout/store/{id}) and shows the store's header and a card per product of that
 * store, and none of the others.
 */
@RunWith(AppHostRunner::class)
class StorePageJobTest {

    @Test
    fun storePageOpensAndShowsTheStoreProductsFromTheBackend() {
        val home = HomeLaunch.start()

        val page = HomeLaunch.openDeeplink(home, "daldelia://store/12")
        assertTrue("the store page did not come up: $page", page is CwActivity<*>)
        assertFalse("the store page is finishing", page!!.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/store/12 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no store call among $calls", "POST /v1/layout/store/12 200" in calls)

        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the store's header is not shown: $shown", shown.containsAll(listOf("Fresh Corner", "Fruit and vegetables, picked daily")))
        val products = listOf("Tomatoes", "Bananas", "Whole wheat bread", "Milk")
        assertEquals("the products shown: $shown", listOf("Tomatoes", "Bananas"), shown.filter { it in products })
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
