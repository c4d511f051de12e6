package com.calvizo.bistro.jobs

import android.provider.Settings
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The generic listing job from the program's start: a click action that opens a generic listing
 * page goes through the click action handler of the commons tag the app registers (the support
 * chat's), which starts GenericListingActivity; its page asks the tag's API (the backend
 * stand-in) for the listing and shows the listing's entries.
 */
@RunWith(AppHostRunner::class)
class GenericListingJobTest {

    @Test
    fun listingActionOpensThePageAndShowsItsEntries() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")

        val action = ActionItemData(
            actionType = "open_generic_listing_page",
            actionData = OpenGenericListingPageAction(
                ApiCallActionData(url = "v2/generic-listing-page", postBody = "{\"page\":\"order_help\"}")
            )
        )
        TagRegistry.getClickActionHandler("CHAT")!!.handleClickAction(action, home, context = home)
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("the action opened ${page?.javaClass}", page is GenericListingActivity)
        assertFalse("the listing page is finishing", page!!.isFinishing)

        HomeLaunch.waitUntil { "POST /unified-support/api/v1/v2/generic-listing-page 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no listing call among $calls", "POST /unified-support/api/v1/v2/generic-listing-page 200" in calls)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the listing's entries are not shown: $shown",
            shown.containsAll(listOf("Where is my order?", "Items missing or damaged", "Payments and refunds", "3 topics")))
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
