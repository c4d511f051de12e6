package com.calvizo.bistro.jobs

import android.provider.Settings
import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The commons error page's retry, from the program's start: a generic listing page whose call the
 * backend (the stand-in) can't answer shows the overlay's error page with its retry button, and a
 * tap on it asks the backend for the page again.
 */
@RunWith(AppHostRunner::class)
class GenericListingRetryJobTest {

    @Test
    fun failedListingShowsTheErrorPageAndItsRetryAsksAgain() {
        val home = HomeLaunch.start()
        // What a device has and Robolectric's does not: an installer for the app and an Android id.
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        Settings.Secure.putString(home.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e10a4b7d391")

        val action = ActionItemData(
            actionType = "open_generic_listing_page",
            actionData = OpenGenericListingPageAction(
                ApiCallActionData(url = "v2/generic-listing-page", postBody = "{\"page\":\"no_such_page\"}")
            )
        )
        TagRegistry.getClickActionHandler("CHAT")!!.handleClickAction(action, home, context = home)
        val page = HomeLaunch.bringUpStarted(home)
        assertTrue("the action opened ${page?.javaClass}", page is GenericListingActivity)
        HomeLaunch.idle()

        val failedCall = "POST /unified-support/api/v1/v2/generic-listing-page 404"
        val calls = HomeLaunch.backend.requests
        assertEquals("the listing was not asked for once: $calls", 1, calls.count { it == failedCall })
        val overlay = page!!.findViewById<View>(R.id.overlay)
        assertEquals("the error page is not shown", View.VISIBLE, overlay.visibility)
        val retry = overlay.findViewById<View>(R.id.refresh_button)
        assertNotNull("the error page has no retry button", retry)
        assertEquals("the retry button is not shown", View.VISIBLE, retry.visibility)

        retry.performClick()
        HomeLaunch.idle()
        assertEquals("the retry did not ask for the listing again: $calls", 2, calls.count { it == failedCall })
        assertEquals("the error page is not shown after the retry", View.VISIBLE, overlay.visibility)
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
