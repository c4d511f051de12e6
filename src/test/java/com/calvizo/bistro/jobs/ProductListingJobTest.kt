package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperDimens
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnbounded
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.pdp.PdpActivity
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
 * The product listing job from the program's start: the listing link of a category opens the split
 * page, which loads the category's products from the backend and shows them on product cards; a
 * tap on the "Milk" card's add button (its stepper, through the card's own click path) puts one
 * Milk into the local cart, and the card's stepper then shows the quantity in the cart (its minus
 * takes it out again); a tap on the card itself opens the product's page.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListingJobTest {

    @Test
    fun listingShowsItsProductsAndAddPutsOneIntoTheCart() {
        val home = HomeLaunch.start()
        val listing = HomeLaunch.openDeeplink(home, "daldelia://listing?category_id=2")
        assertTrue("opened $listing", listing is SplitScreenActivity)
        assertFalse(listing!!.isFinishing)
        HomeLaunch.idle()
        assertTrue("the backend got the listing's products call", HomeLaunch.backend.requests.any { it.startsWith("POST /v1/layout/listing_widgets") })
        val split = (listing as SplitScreenActivity).supportFragmentManager.fragments.filterIsInstance<SplitControllerFragment>().single()
        assertEquals("the page's loading overlay, gone once loaded", View.GONE, split.binding.loadingOverlay.visibility)
        assertTrue("the categories' side section beside the products", split.binding.flPrimary.isShown && split.binding.flPrimary.width > 0 && split.binding.topContainer.isShown)
        val cards = cardsIn(listing.window.decorView)
        assertEquals("the category's products", listOf("Whole wheat bread", "Milk"), cards.map { it.binding.tvName.text.toString() })
        val milk = cards.find { it.binding.tvName.text.toString() == "Milk" }
        assertNotNull(milk)
        assertEquals("the card's add button", "ADD", milk!!.binding.stepper.binding.tvTitle.text.toString())

        milk.binding.stepper.binding.tvTitle.performClick()
        HomeLaunch.idle()

        val inCart = QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.orEmpty()
        assertEquals("the local cart", listOf(Triple(5004, 1, "Milk")), inCart.map { Triple(it.productId, it.quantity, it.productName) })
        assertEquals("the card's quantity", "1", milk.binding.stepper.binding.tvTitle.text.toString())

        milk.performClick()
        HomeLaunch.idle()
        val pdp = HomeLaunch.bringUpStarted(listing)
        assertTrue("opened $pdp", pdp is PdpActivity && !pdp.isFinishing)
        HomeLaunch.waitUntil { "POST /v1/layout/product/5004 200" in HomeLaunch.backend.requests &&
            HomeLaunch.visibleTexts(pdp!!.window.decorView).containsAll(listOf("Milk", "1 l · ₹66")) }
        assertTrue("the product's call", "POST /v1/layout/product/5004 200" in HomeLaunch.backend.requests)
        assertTrue("the product's page", HomeLaunch.visibleTexts(pdp!!.window.decorView).containsAll(listOf("Milk", "1 l · ₹66")))
    }

    @Test
    fun stepperMinusTakesTheProductOutAgain() {
        val home = HomeLaunch.start()
        // The local cart starts empty, whatever the class's other test left in it.
        val inCart = { QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.orEmpty().map { it.productId to it.quantity } }
        QuickDeliveryLib.getCartDBManager().clearCart {}
        HomeLaunch.waitUntil { inCart().isEmpty() }
        val listing = HomeLaunch.openDeeplink(home, "daldelia://listing?category_id=2")
        assertTrue("opened $listing", listing is SplitScreenActivity)
        HomeLaunch.idle()
        val milk = cardsIn(listing!!.window.decorView).single { it.binding.tvName.text.toString() == "Milk" }
        milk.binding.stepper.binding.tvTitle.performClick()
        HomeLaunch.waitUntil { inCart() == listOf(5004 to 1) }
        assertEquals("the local cart", listOf(5004 to 1), inCart())

        // The stepper's minus (the icon that shows the minus glyph) takes the one Milk out again.
        val minus = HomeLaunch.allViews(milk.binding.stepper).filterIsInstance<CalvizoIconView>()
            .single { it.isShown && it.text.toString() == StepperDimens.decrementIconCode }
        minus.performClick()
        HomeLaunch.waitUntil { inCart().isEmpty() }
        assertEquals("the local cart", emptyList<Pair<Int, Int>>(), inCart())
        assertEquals("the card's add button", "ADD", milk.binding.stepper.binding.tvTitle.text.toString())
    }

    /** The product cards shown under [view]. */
    private fun cardsIn(view: View): List<ProductCardTypeUnbounded> =
        HomeLaunch.allViews(view).filterIsInstance<ProductCardTypeUnbounded>()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
