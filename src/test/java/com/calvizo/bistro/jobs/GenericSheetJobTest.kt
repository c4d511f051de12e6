package com.calvizo.bistro.jobs

import android.os.Looper
import android.provider.Settings
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The generic bottom sheet: an "open_generic_bottom_sheet" click action goes through the click
 * action handler of the commons tag the app registers (the support chat's), which shows the
 * commons generic bottom sheet over the home; the sheet asks the tag's API (the stand-in) for its
 * page (the action's api_data) and shows its header, items and button.
 */
@RunWith(AppHostRunner::class)
class GenericSheetJobTest {

    @Test
    fun sheetLoadsAndShowsItsItems() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")
        val sheetData = GenericBottomSheetData(
            apiData = ApiCallActionData(url = "generic-bottom-sheet", postBody = "{\"page\":\"refund_status\"}")
        )
        TagRegistry.getClickActionHandler("CHAT")!!.handleClickAction(ActionItemData("open_generic_bottom_sheet", sheetData), home, context = home)
        HomeLaunch.waitUntil {
            val sheet = home.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as BaseGenericBottomSheet
            "Got it" in HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
        }
        val sheet = home.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as? BaseGenericBottomSheet
        assertNotNull("no sheet over the home: ${home.supportFragmentManager.fragments}", sheet)
        assertFalse("the sheet was dismissed", sheet!!.isRemoving)
        val calls = HomeLaunch.backend.requests
        assertTrue("no sheet call among $calls", "POST /unified-support/api/v1/generic-bottom-sheet 200" in calls)
        val shown = HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
        println("GenericSheetJobTest: the sheet shows $shown")
        assertTrue("the sheet shows $shown", shown.containsAll(listOf(
            "Your refund", "Where your money is on its way back", "Refund of Rs 240", "Bistro Money, Credited",
            "Refund of Rs 85", "Original payment method, In 3 to 5 days", "Got it")))
    }

    @Test
    fun aSheetRestoredFromItsSavedStateShowsItsItemsAgain() {
        val home = HomeLaunch.start()
        val sheetData = GenericBottomSheetData(
            apiData = ApiCallActionData(url = "generic-bottom-sheet", postBody = "{\"page\":\"refund_status\"}")
        )
        TagRegistry.getClickActionHandler("CHAT")!!.handleClickAction(ActionItemData("open_generic_bottom_sheet", sheetData), home, context = home)
        HomeLaunch.waitUntil { home.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") != null }
        val sheet = home.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as BaseGenericBottomSheet
        // What the system does when it recreates the page under the sheet: a new sheet with the
        // same arguments and the state that the old one saved.
        val state = home.supportFragmentManager.saveFragmentInstanceState(sheet)
        sheet.dismissAllowingStateLoss()
        val restored = sheet.javaClass.getDeclaredConstructor().newInstance()
        restored.arguments = sheet.arguments
        restored.setInitialSavedState(state)
        restored.show(home.supportFragmentManager, "GenericBottomSheetV2")
        HomeLaunch.waitUntil { "Got it" in HomeLaunch.visibleTexts(restored.requireDialog().window!!.decorView) }
        assertFalse("the restored sheet dismissed itself", restored.isRemoving || !restored.isAdded)
        val shown = HomeLaunch.visibleTexts(restored.requireDialog().window!!.decorView)
        assertTrue("the restored sheet shows $shown", shown.containsAll(listOf("Your refund", "Refund of Rs 240", "Got it")))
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
