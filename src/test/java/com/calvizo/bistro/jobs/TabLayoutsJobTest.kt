package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnbounded
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitControllerFragment
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitScreenActivity
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The tab layouts job from the program's start: its link opens the split page in its vertical
 * form, a strip of tabs (one per category, the given one selected) above a pager whose pages load
 * each tab's products; the selected tab's page shows that category's products, and a tap on
 * another tab turns the pager to that category's products.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabLayoutsJobTest {

    @Test
    fun tabsShowTheirCategoriesAndEachTabsProducts() {
        val home = HomeLaunch.start()
        val tabs = HomeLaunch.openDeeplink(home, "daldelia://tab-layouts?category_id=2")
        assertTrue("opened $tabs", tabs is SplitScreenActivity)
        assertFalse(tabs!!.isFinishing)
        HomeLaunch.idle()
        val calls = HomeLaunch.backend.requests
        assertTrue("the tabs' calls among $calls", "POST /v1/layout/tabs 200" in calls && "POST /v1/layout/tabs/widgets 200" in calls)
        val split = (tabs as SplitScreenActivity).supportFragmentManager.fragments.filterIsInstance<SplitControllerFragment>().single()
        assertEquals("the page's loading overlay, gone once loaded", View.GONE, split.binding.loadingOverlay.visibility)
        assertTrue("the tab strip", HomeLaunch.visibleTexts(split.binding.flPrimary).containsAll(listOf("Fruits & vegetables", "Dairy & bread")))
        assertEquals("the selected tab's page", 1, split.binding.viewPager.currentItem)
        assertEquals("the selected category's products", listOf("Whole wheat bread", "Milk"), cardsIn(split.getFragmentAt(1)!!.requireView()).map { it.binding.tvName.text.toString() })

        val strip = tabLayoutIn(split.binding.flPrimary)
        val fruits = (0 until (strip?.tabCount ?: 0)).mapNotNull { strip!!.getTabAt(it) }.find { "Fruits & vegetables" in HomeLaunch.visibleTexts(it.view) }
        assertNotNull("the other category's tab", fruits)
        fruits!!.view.performClick()
        HomeLaunch.idle()
        assertEquals("the other tab's page", 0, split.binding.viewPager.currentItem)
        assertEquals("the other category's products", listOf("Tomatoes", "Bananas"), cardsIn(split.getFragmentAt(0)!!.requireView()).map { it.binding.tvName.text.toString() })
    }

    /** The product cards shown under [view]. */
    private fun cardsIn(view: View): List<ProductCardTypeUnbounded> =
        HomeLaunch.allViews(view).filterIsInstance<ProductCardTypeUnbounded>()

    /** The tab strip under [view]. */
    private fun tabLayoutIn(view: View): TabLayout? = view as? TabLayout
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { tabLayoutIn(group.getChildAt(it)) } }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
