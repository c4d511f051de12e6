package com.calvizo.bistro.jobs

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.consumerappsdk.ui.screens.aboutUs.AboutUsActivity
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileActivity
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
 * The profile job: the home's profile entry (its click action, the profile deeplink) opens the
 * profile page, which lists the items of the page for the user's login state; a tapped row opens
 * what it stands for.
 */
@RunWith(AppHostRunner::class)
class ProfileJobTest {

    @Test
    fun profileFromTheHomeListsTheUsersItems() {
        val home = HomeLaunch.start()
        val profile = HomeLaunch.openDeeplink(home, "daldelia://profile")
        assertTrue("opened $profile", profile is ProfileActivity)
        assertFalse(profile!!.isFinishing)
        val list = profile.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv)
        val rows = (list.adapter as UniversalAdapter).items.mapNotNull { (it as? TextListingData)?.title?.text }
        assertTrue("the page lists $rows", "Address book" in rows && "About us" in rows)
        val shown = HomeLaunch.visibleTexts(profile.window.decorView)
        assertTrue("the rows show $shown", shown.containsAll(listOf("Your orders", "Address book")))
        // A tap on a row does what the row stands for: "About us" opens the about page.
        val row = (list.adapter as UniversalAdapter).items.indexOfFirst { (it as? TextListingData)?.title?.text == "About us" }
        list.scrollToPosition(row)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val opened = HomeLaunch.bringUpStarted(profile)
        assertTrue("the row opened $opened", opened is AboutUsActivity)
        assertFalse(opened!!.isFinishing)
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
