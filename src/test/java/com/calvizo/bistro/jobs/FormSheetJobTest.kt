package com.calvizo.bistro.jobs

import android.os.Looper
import android.provider.Settings
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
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
 * The support chat's form sheet: the chat's "open_generic_form_bottom_sheet" click action, handled
 * by the chat's action handler, shows the commons form bottom sheet over the home, which asks the
 * stand-in for its page (the action's api_data, on the chat's API) and shows the sheet's header,
 * fields and button.
 */
@RunWith(AppHostRunner::class)
class FormSheetJobTest {

    @Test
    fun formSheetLoadsAndShowsItsFields() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")
        val sheetData = GenericFormBottomSheetData(
            apiData = ApiCallActionData(url = "generic-form-sheet", postBody = "{\"page\":\"cancel_order\"}")
        )
        ChatActionHandler.handleChatAction(home, ActionItemData("open_generic_form_bottom_sheet", sheetData), home)
        HomeLaunch.waitUntil {
            val sheet = home.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as GenericFormBottomSheet
            "Cancel order" in HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
        }
        val sheet = home.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as? GenericFormBottomSheet
        assertNotNull("no form sheet over the home: ${home.supportFragmentManager.fragments}", sheet)
        assertFalse("the form sheet was dismissed", sheet!!.isRemoving)
        val calls = HomeLaunch.backend.requests
        assertTrue("no form sheet call among $calls", "POST /unified-support/api/v1/generic-form-sheet 200" in calls)
        val shown = HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
        println("FormSheetJobTest: the sheet shows $shown")
        assertTrue("the sheet shows $shown", shown.containsAll(listOf(
            "Cancel your order", "Tell us why you want to cancel", "Reason", "Ordered by mistake, Delivery is late, Found a better price", "Refund to", "2 choices", "Cancel order")))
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
