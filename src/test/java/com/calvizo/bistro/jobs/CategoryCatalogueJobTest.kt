package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnbounded
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitControllerFragment
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitScreenActivity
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
 * The category catalogue job from the program's start: its link opens the split page, which loads
 * the catalogue's categories into the side section and the given category's products beside them;
 * a tap on another category in the side section reloads the page in place (the link of the page
 * already shown) with that category's products.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryCatalogueJobTest {

    @Test
    fun catalogueShowsItsCategoriesAndTheChosenCategorysProducts() {
        val home = HomeLaunch.start()
        val catalogue = HomeLaunch.openDeeplink(home, "daldelia://category-catalogue-listing?category_id=2")
        assertTrue("opened $catalogue", catalogue is SplitScreenActivity)
        assertFalse(catalogue!!.isFinishing)
        HomeLaunch.idle()
        val calls = HomeLaunch.backend.requests
        assertTrue("the catalogue's calls among $calls", "POST /v1/layout/category_catalogue_listing 200" in calls && "POST /v1/layout/category_catalogue_listing_widgets 200" in calls)
        val split = (catalogue as SplitScreenActivity).supportFragmentManager.fragments.filterIsInstance<SplitControllerFragment>().single()
        assertEquals("the page's loading overlay, gone once loaded", View.GONE, split.binding.loadingOverlay.visibility)
        assertTrue("the categories' side section", HomeLaunch.visibleTexts(split.binding.flPrimary).containsAll(listOf("Fruits & vegetables", "Dairy & bread")))
        assertEquals("the category's products", listOf("Whole wheat bread", "Milk"), cardsIn(catalogue.window.decorView).map { it.binding.tvName.text.toString() })

        val fruits = clickableShowing(split.binding.flPrimary, "Fruits & vegetables")
        assertNotNull("the other category's card", fruits)
        fruits!!.performClick()
        HomeLaunch.idle()
        assertFalse("the page reloads in place", catalogue.isFinishing)
        assertEquals("the other category's products", listOf("Tomatoes", "Bananas"), cardsIn(catalogue.window.decorView).map { it.binding.tvName.text.toString() })
    }

    /** The product cards shown under [view]. */
    private fun cardsIn(view: View): List<ProductCardTypeUnbounded> =
        HomeLaunch.allViews(view).filterIsInstance<ProductCardTypeUnbounded>()

    /** The nearest view that handles clicks around the text under [view] showing [text]. */
    private fun clickableShowing(view: View, text: String): View? {
        if (((view as? TextView)?.text ?: (view as? CalvizoTextView)?.text)?.toString() == text) {
            var clickable: View? = view
            while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
            return clickable
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickableShowing(group.getChildAt(it), text) } }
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
