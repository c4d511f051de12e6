package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.itemSelection.ItemSelectionBottomSheetFragment
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet.OpenCwBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals

/**
 * The shared-address sheet: the app's share_address link, opened from the home through its
 * deeplink router, shows a bottom sheet over the home, which asks the stand-in for the sheet's
 * page (POST v1/layout/shared_address_details) with the link's address id and shows that saved
 * address. A layout page's card whose action is open_item_selection_bottom_sheet opens the item
 * selection sheet on the page that the action carries.
 */
@RunWith(AppHostRunner::class)
class BottomSheetJobTest {

    @Test
    fun sharedAddressSheetShowsTheAddressOfTheLink() {
        val home = HomeLaunch.start()
        assertTrue("the link started an activity", HomeLaunch.openDeeplink(home, "daldelia://share_address?address_id=301") == null)
        HomeLaunch.waitUntil {
            val sheet = home.supportFragmentManager.fragments.filterIsInstance<CwBottomSheetFragment<*>>().first()
            "Shared address" in HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
        }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<CwBottomSheetFragment<*>>().firstOrNull()
        assertNotNull("no sheet over the home: ${home.supportFragmentManager.fragments}", sheet)
        val calls = HomeLaunch.backend.requests
        assertTrue("no sheet call among $calls", "POST /v1/layout/shared_address_details 200" in calls)
        val shown = HomeLaunch.visibleTexts(sheet!!.requireDialog().window!!.decorView)
        assertTrue("the sheet shows $shown", shown.containsAll(listOf("Shared address", "Home", "Flat 4B, Lotus Apartments, Market Road, Old Town, New Delhi")))
    }

    @Test
    fun pageCardOpensTheItemSelectionSheetOnItsPage() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=morning_picks") as FragmentActivity
        val card = HomeLaunch.allViews(page.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("Pick your milk") }
        assertNotNull("no item selection card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // open_item_selection_bottom_sheet carries its page, which the sheet's item selection page shows.
        var shown = emptyList<String>()
        HomeLaunch.waitUntil {
            val sheet = page.supportFragmentManager.fragments.filterIsInstance<ItemSelectionBottomSheetFragment>().singleOrNull()
            shown = sheet?.dialog?.window?.decorView?.let { HomeLaunch.visibleTexts(it) }.orEmpty()
            "Full cream milk · 500 ml" in shown
        }
        assertTrue("the sheet shows $shown", shown.containsAll(listOf("Choose a milk", "Toned milk · 500 ml", "Full cream milk · 500 ml")))
    }

    /**
     * A sheet whose config says to dismiss it when a new page opens: the model that the sheet is
     * opened with (which copies the config) still says so.
     */
    @Test
    fun aSheetThatDismissesOnANewPageOpenStillDoesOnceItsModelIsMade() {
        val config = CwBottomSheetConfig(pageType = "address_option").apply { shouldDismissOnNewPageOpen = true }
        val model = CwBottomSheetFragment.createModel(ApiParams(), config)
        assertTrue("the sheet's model lost the config's dismiss-on-new-page flag", model.shouldDismissOnNewPageOpen)
    }

    /**
     * An open_bottom_sheet action cloned keeps what it carries: its page id, extras, dismiss
     * actions and deeplink flag.
     */
    @Test
    fun aClonedBottomSheetActionKeepsWhatItCarries() {
        val sheet = OpenCwBottomSheetData(pageIdentifier = "tips", extras = mapOf("source" to "cart"),
            dismissActions = listOf(ActionItemData(actionType = "dismiss_page")), shouldDismissOnDeeplinkTrigger = true)
        assertEquals(sheet, sheet.clone())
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
