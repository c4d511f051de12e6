package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.customiseProduct.CustomiseProductBottomSheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The product customisation job: on a layout page, the card of a product with customisations
 * opens its customisation sheet (open_bottom_sheet_v2 with the customise_product page type), which
 * loads the product's options from the stand-in (POST v1/layout/customise_product/{id}) and shows
 * them; a tapped option is chosen, and the sheet's button puts one of the product, with that
 * option, into the local cart.
 */
@RunWith(AppHostRunner::class)
class ProductCustomisationJobTest {

    @Test
    fun customisableProductOpensItsSheetAndAddsTheChosenOption() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=breakfast")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        clickText(page!!.window.decorView, "Whole wheat bread · 400 g · ₹45")
        HomeLaunch.idle()

        val sheet = (page as CwActivity<*>).supportFragmentManager.fragments.filterIsInstance<CustomiseProductBottomSheet>().firstOrNull()
        assertNotNull("no customisation sheet: ${page.supportFragmentManager.fragments}", sheet)
        assertFalse("the page finished", page.isFinishing)
        val calls = HomeLaunch.backend.requests
        assertTrue("no sheet call among $calls", "POST /v1/layout/customise_product/5003 200" in calls)
        val sheetView = sheet!!.requireDialog().window!!.decorView
        val shown = HomeLaunch.visibleTexts(sheetView)
        println("ProductCustomisationJobTest: the sheet shows $shown")
        assertTrue("the sheet's options do not show in $shown",
            shown.containsAll(listOf("Customise Whole wheat bread", "Sliced · +₹0", "Toasted & sliced · +₹5", "Add item")))

        clickText(sheetView, "Toasted & sliced · +₹5")
        HomeLaunch.idle()
        clickText(sheetView, "Add item")
        HomeLaunch.idle()
        val inCart = QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.orEmpty()
        println("ProductCustomisationJobTest: the cart holds ${inCart.map { it.productId to it.attributes }}")
        val bread = inCart.singleOrNull { it.productId == 5003 }
        assertEquals("the bread in the local cart: $inCart", 1, bread?.quantity)
        assertTrue("the chosen option is not on the cart's bread: ${bread?.attributes}", bread?.attributes.orEmpty().contains("7102"))
        assertFalse("an option not chosen is on the cart's bread: ${bread?.attributes}", bread?.attributes.orEmpty().contains("7101"))
    }

    /** Taps the clickable view that holds the text view showing [text] under [root]. */
    private fun clickText(root: View, text: String) {
        val label = HomeLaunch.allViews(root).firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf(text) }
        assertNotNull("no \"$text\" in ${HomeLaunch.visibleTexts(root)} (calls ${HomeLaunch.backend.requests})", label)
        var view: View? = label
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertNotNull("nothing to tap holds \"$text\"", view)
        view!!.performClick()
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
