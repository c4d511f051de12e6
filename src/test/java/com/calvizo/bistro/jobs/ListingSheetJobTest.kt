/*
 * Opens a bottom-sheet listing deeplink from the home and checks the split listing sheet over it.
 * The test polls that sheet's dialog until two product cards show, checks the listing call and the
 * card names, then taps Milk's stepper. It reads the local cart through QuickDeliveryLib's cart
 * database manager. sheet finds the fragment, and cardsIn gathers the shown product cards under a
 * view.
 */
package com.calvizo.bistro.jobs

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnbounded
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitControllerBottomSheetFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The listing sheet job: a category's listing link under the bottom-sheet tab type
 * (daldelia://bottom-sheet/listing?category_id=...) opens the split listing as a sheet over the
 * page it was opened from, which loads the category's products under the tab type's layout path;
 * the "Milk" card's add button puts one Milk into the local cart.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListingSheetJobTest {

    @Test
    fun listingSheetShowsItsProductsAndAddPutsOneIntoTheCart() {
        val home = HomeLaunch.start()
        // Null means the link opened no activity; the sheet is attached to the home's fragment
        // manager.
        assertNull("the link started an activity", HomeLaunch.openDeeplink(home, "daldelia://bottom-sheet/listing?category_id=2"))
        val deadline = System.currentTimeMillis() + 20_000
        var cards = emptyList<ProductCardTypeUnbounded>()
        // Waits at most 20 seconds for two cards; cards stays empty while the sheet, its dialog or
        // its window is absent.
        while (System.currentTimeMillis() < deadline && cards.size < 2) {
            HomeLaunch.idle(1)
            cards = sheet(home)?.dialog?.window?.decorView?.let { cardsIn(it) }.orEmpty()
        }
        assertNotNull("no listing sheet over the home", sheet(home))
        // Matched by prefix and status, since the request path may carry more after
        // listing_widgets.
        assertTrue("no products call", HomeLaunch.backend.requests.any { it.startsWith("POST /v1/layout/bottom-sheet/listing_widgets") && it.endsWith(" 200") })
        assertEquals("the category's products", listOf("Whole wheat bread", "Milk"), cards.map { it.binding.tvName.text.toString() })

        // single throws unless exactly one card is named Milk.
        val milk = cards.single { it.binding.tvName.text.toString() == "Milk" }
        // With none in the cart the stepper's title acts as the add button, and afterwards it
        // shows the quantity.
        milk.binding.stepper.binding.tvTitle.performClick()
        HomeLaunch.idle()
        // A LiveData with no value yet reads as an empty cart.
        val inCart = QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.orEmpty()
        // Comparing id, quantity and name as triples ignores the cart item's other fields.
        assertEquals("the local cart", listOf(Triple(5004, 1, "Milk")), inCart.map { Triple(it.productId, it.quantity, it.productName) })
        assertEquals("the card's quantity", "1", milk.binding.stepper.binding.tvTitle.text.toString())
    }

    private fun sheet(activity: FragmentActivity): SplitControllerBottomSheetFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<SplitControllerBottomSheetFragment>().firstOrNull()

    /** The product cards shown under [view]. */
    private fun cardsIn(view: View): List<ProductCardTypeUnbounded> =
        HomeLaunch.allViews(view).filterIsInstance<ProductCardTypeUnbounded>().filter { it.isShown }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
