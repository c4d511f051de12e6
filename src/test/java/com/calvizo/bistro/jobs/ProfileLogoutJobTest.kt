/*
 * Signs the user out through the profile's "Log out" row. The test finds the row in the
 * RecyclerView, scrolls to it, drains the main looper so its view holder exists, and clicks it. It
 * then finds the dialog among the ProfileFragment's child fragments and taps its "Current Device"
 * ZButton. It polls AppUserState until the user is signed out, then checks the backend request
 * log, the new HomeActivity and that the profile is finishing.
 */
package com.calvizo.bistro.jobs

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.home.HomeActivity
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileFragment
import com.daldelia.quickdelivery.config.userstate.AppUserState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.listing.TextListingData
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The profile's log-out job: the signed-in profile's "Log out" row asks "Log out from?" in the
 * commons kit's dialog; "Current Device" calls the backend's logout (POST v2/accounts/logout), the
 * stored user goes, the profile closes and the home comes up afresh for the signed-out user.
 */
@RunWith(AppHostRunner::class)
class ProfileLogoutJobTest {

    @Test
    fun logOutFromTheCurrentDeviceSignsTheUserOut() {
        val home = HomeLaunch.start()
        val profile = HomeLaunch.openDeeplink(home, "daldelia://profile")!!
        val list = profile.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv)
        val row = (list.adapter as UniversalAdapter).items.indexOfFirst { (it as? TextListingData)?.title?.text == "Log out" }
        // indexOfFirst gives -1 when the page has no row with that title.
        assertTrue("no Log out row", row >= 0)
        list.scrollToPosition(row)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        HomeLaunch.idle()
        val fragment = (profile as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<ProfileFragment>().single()
        // The dialog belongs to the fragment's childFragmentManager, not the activity's, so the
        // lookup goes through the ProfileFragment.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<CalvizoDialogFragment>().single()
        val decor = dialog.dialog!!.window!!.decorView
        val shown = HomeLaunch.visibleTexts(decor)
        assertTrue("the dialog shows $shown", shown.containsAll(listOf("Log out from?", "Current Device", "All Devices", "Cancel")))
        HomeLaunch.allViews(decor).filterIsInstance<ZButton>().single { it.text.toString() == "Current Device" }.performClick()
        // Polls at most 100 times with HomeLaunch.idle(1) between checks and stops as soon as
        // AppUserState reports signed out. If that never happens, the loop simply ends and the
        // assertion below fails.
        for (step in 1..100) {
            if (!AppUserState.isLoggedIn()) break
            HomeLaunch.idle(1)
        }
        // Drains the remaining work so that the home has come up again before the checks.
        HomeLaunch.idle()
        val calls = HomeLaunch.backend.requests
        assertTrue("no logout call among $calls", "POST /v2/accounts/logout 200" in calls)
        assertFalse("still signed in after the logout", AppUserState.isLoggedIn())
        val signedOutHome = HomeLaunch.bringUpStarted(profile)
        assertTrue("the logout opened $signedOutHome", signedOutHome is HomeActivity && !signedOutHome.isFinishing)
        assertTrue("the signed-out home shows no page", HomeLaunch.pageShown(signedOutHome!!.window.decorView))
        // The logout must also close the profile, not only start a new home over it.
        assertTrue("the profile did not close", profile.isFinishing)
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
