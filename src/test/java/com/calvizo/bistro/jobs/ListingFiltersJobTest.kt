package com.calvizo.bistro.jobs

import android.widget.CompoundButton
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnbounded
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipImageTextView
import com.daldelia.quickdelivery.ui.screens.productListing.views.FiltersBottomSheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The listing's filters from the program's start: the category listing shows its filter chip;
 * a tap opens the filters sheet, which loads the category's brands from the backend; a brand
 * checked and applied re-fetches the listing with the filter, which then shows only that
 * brand's products; the chip again opens the sheet with the brand applied, and clear all
 * re-fetches the listing without it, which then shows all the products again.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListingFiltersJobTest {

    @Test
    fun aBrandPickedInTheSheetFiltersTheListing() {
        val listing = HomeLaunch.openDeeplink(HomeLaunch.start(), "daldelia://listing?category_id=2")!!
        HomeLaunch.waitUntil { HomeLaunch.allViews(listing.window.decorView).filterIsInstance<ChipImageTextView>().size == 1 }
        HomeLaunch.allViews(listing.window.decorView).filterIsInstance<ChipImageTextView>().single().performClick()
        HomeLaunch.waitUntil { (listing as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FiltersBottomSheet>().single().binding.root
            .let { HomeLaunch.visibleTexts(it).containsAll(listOf("Amul", "Harvest Gold")) } }

        val sheet = (listing as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FiltersBottomSheet>().single()
        assertTrue("the options' call", "GET /v1/listing/filters/2 200" in HomeLaunch.backend.requests)
        val sheetView = sheet.binding.root
        assertTrue("the category's brands", HomeLaunch.visibleTexts(sheetView).containsAll(listOf("Amul", "Harvest Gold")))
        val amul = HomeLaunch.allViews(sheet.binding.rvMainWidgetized).filterIsInstance<CompoundButton>()
            .first { box -> HomeLaunch.visibleTexts(box.parent as android.view.View).contains("Amul") }
        amul.performClick()
        val listingCalls = { HomeLaunch.backend.requests.count { it.startsWith("POST /v1/layout/listing_widgets") } }
        val callsBefore = listingCalls()
        sheet.binding.applyFilterButton.performClick()
        HomeLaunch.waitUntil { listingCalls() == callsBefore + 1 && HomeLaunch.allViews(listing.window.decorView)
            .filterIsInstance<ProductCardTypeUnbounded>().filter { it.isShown }.map { it.binding.tvName.text.toString() } == listOf("Milk") }

        assertEquals("the listing fetched again with the filter", callsBefore + 1, listingCalls())
        val cards = HomeLaunch.allViews(listing.window.decorView).filterIsInstance<ProductCardTypeUnbounded>().filter { it.isShown }
        assertEquals("only the brand's products", listOf("Milk"), cards.map { it.binding.tvName.text.toString() })

        // The chip again: the sheet opens with Amul applied; clear all fetches the listing without it.
        HomeLaunch.allViews(listing.window.decorView).filterIsInstance<ChipImageTextView>().single().performClick()
        HomeLaunch.idle()
        // A new sheet opens and its state is posted from a background coroutine: a loaded machine needs longer.
        val newSheet = { listing.supportFragmentManager.fragments.filterIsInstance<FiltersBottomSheet>().lastOrNull { it !== sheet } }
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && newSheet()?.binding?.clearAllFilterButton?.isEnabled != true) HomeLaunch.idle(1)
        val again = newSheet()!!
        assertTrue("clear all enabled", again.binding.clearAllFilterButton.isEnabled)
        again.binding.clearAllFilterButton.performClick()
        HomeLaunch.idle()
        assertEquals("the listing fetched again without the filter", callsBefore + 2, listingCalls())
        val all = HomeLaunch.allViews(listing.window.decorView).filterIsInstance<ProductCardTypeUnbounded>().filter { it.isShown }
        assertEquals("all products again", setOf("Whole wheat bread", "Milk"), all.map { it.binding.tvName.text.toString() }.toSet())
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
