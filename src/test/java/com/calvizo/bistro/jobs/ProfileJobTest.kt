/*
 * Drives the profile flows end to end: each test starts the home through HomeLaunch, opens the
 * profile by its deeplink, then works on the page's RecyclerView by finding a row from its
 * TextListingData title, scrolling to it, draining the main looper so its view holder exists, and
 * clicking it. HomeLaunch.backend.requests is a log of "METHOD path status" strings, and it is how
 * the tests see which backend calls happened. The companion starts that backend once before the
 * class and stops it after, so all tests share it. The last test only checks that a
 * ProfileResponse can be written to an ObjectOutputStream.
 */
package com.calvizo.bistro.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.customviews.toggleview.BTextToggleView
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.consumerappsdk.ui.screens.aboutUs.AboutUsActivity
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileActivity
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.listing.TextListingData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.calvizo.consumerappsdk.ui.screens.profile.models.FooterData2
import com.calvizo.consumerappsdk.ui.screens.profile.models.HeaderData
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileResponse
import com.calvizo.consumerappsdk.ui.screens.profile.models.SideMenuData
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionBarItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/**
 * The profile job: the home's profile entry (its click action, the profile deeplink) opens the
 * profile page, which lists the items of the page for the user's login state; a tapped row opens
 * what it stands for. Its notification preferences row opens a widgetized page of toggles, whose
 * choice the backend keeps.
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
        // Only items that are TextListingData with title text count, because mapNotNull drops
        // other item types and rows without a title.
        val rows = (list.adapter as UniversalAdapter).items.mapNotNull { (it as? TextListingData)?.title?.text }
        assertTrue("the page lists $rows", "Address book" in rows && "About us" in rows)
        // A second check, against the texts HomeLaunch reads from the window's views rather than
        // the adapter's items, so the rows must also be bound.
        val shown = HomeLaunch.visibleTexts(profile.window.decorView)
        assertTrue("the rows show $shown", shown.containsAll(listOf("Your orders", "Address book")))
        // A tap on a row does what the row stands for: "About us" opens the about page.
        val row = (list.adapter as UniversalAdapter).items.indexOfFirst { (it as? TextListingData)?.title?.text == "About us" }
        // indexOfFirst gives -1 when no row has that title, and the !! below then fails the test.
        list.scrollToPosition(row)
        // The main looper runs the queued layout here; without idle()
        // findViewHolderForAdapterPosition can return null for the scrolled-to row.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val opened = HomeLaunch.bringUpStarted(profile)
        assertTrue("the row opened $opened", opened is AboutUsActivity)
        assertFalse(opened!!.isFinishing)
    }

    @Test
    fun notificationPreferencesKeepTheChosenOption() {
        val home = HomeLaunch.start()
        val profile = HomeLaunch.openDeeplink(home, "daldelia://profile")!!
        val list = profile.findViewById<RecyclerView>(com.calvizo.bistro.R.id.rv)
        // The profile's row opens the preferences page, a widgetized page of a text toggle per preference.
        fun openPreferences(): Activity {
            val row = (list.adapter as UniversalAdapter).items.indexOfFirst { (it as? TextListingData)?.title?.text == "Notification preferences" }
            list.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            val page = HomeLaunch.bringUpStarted(profile)
            assertTrue("the row opened $page", page is CwActivity<*>)
            // The toggles come from the page's layout call, so the helper waits for a
            // BTextToggleView in the view tree before returning.
            HomeLaunch.waitUntil { HomeLaunch.allViews(page!!.window.decorView).any { it is BTextToggleView } }
            return page!!
        }
        // The toggle of the preference titled [title] on [page].
        fun toggleOf(page: Activity, title: String): BTextToggleView = HomeLaunch.allViews(page.window.decorView)
            .filterIsInstance<BTextToggleView>().single { title in HomeLaunch.visibleTexts(it.parent as View) }

        val page = openPreferences()
        // The log entry includes the status, so a call that did not answer 200 does not match.
        assertTrue("no preferences call among ${HomeLaunch.backend.requests}",
            "POST /v1/layout/notification_preferences 200" in HomeLaunch.backend.requests)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the preferences do not show: $shown", shown.containsAll(listOf("Order updates", "Offers and recommendations", "On", "Off")))
        val offers = toggleOf(page, "Offers and recommendations")
        // It starts at index 0, and the tap below must move it to 1.
        assertEquals("the first option is not the selected one", 0, offers.selectedIndex)
        // A tap selects the other option, whose action sends the choice to the backend.
        offers.performClick()
        // The update call is asynchronous, so the test waits for its log entry before asserting.
        HomeLaunch.waitUntil { "POST /v1/notification_preferences/update 200" in HomeLaunch.backend.requests }
        assertTrue("no update call among ${HomeLaunch.backend.requests}",
            "POST /v1/notification_preferences/update 200" in HomeLaunch.backend.requests)

        // Back on the profile, the row opens the page again, which shows the new choice.
        page.finish()
        // Lets the finish take effect, so the profile is back on top before the second open.
        HomeLaunch.idle()
        val again = openPreferences()
        HomeLaunch.waitUntil { toggleOf(again, "Offers and recommendations").selectedIndex == 1 }
        // Two layout calls, one per opening, show that the new choice comes from a second fetch.
        assertEquals("the page was not asked for again", 2,
            HomeLaunch.backend.requests.count { it == "POST /v1/layout/notification_preferences 200" })
        assertEquals("the page does not show the chosen option", 1, toggleOf(again, "Offers and recommendations").selectedIndex)
        // Only the tapped preference may change; the other stays at index 0.
        assertEquals("the other preference changed", 0, toggleOf(again, "Order updates").selectedIndex)
    }

    @Test
    fun profileLinkWithoutToolbarHidesIt() {
        val home = HomeLaunch.start()
        val profile = HomeLaunch.openDeeplink(home, "daldelia://profile?show_toolbar=false") as ProfileActivity
        // single() fails if the activity holds no ProfileFragment or more than one.
        val fragment = profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // Waits until the page is shown, so the check below cannot pass just because nothing has
        // been laid out yet.
        HomeLaunch.waitUntil { HomeLaunch.pageShown(profile.window.decorView) }
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse("the toolbar shows", fragment.binding.includeToolbarSearch.root.isShown)
    }

    @Test
    fun aProfileResponseWithItsSideMenuGoesIntoAnObjectStream() {
        val response = ProfileResponse(SideMenuData(
            sections = null,
            footerData = FooterData2(items = null),
            actionBarItems = listOf(ActionBarItemData(title = TextData("Help"))),
            bottomSections = null,
            headerData = HeaderData(TextData("Asha"), null, null, null, emptyList(), ButtonData()),
            postbackParams = "menu",
        ))
        val out = ByteArrayOutputStream()
        // writeObject throws NotSerializableException if any object reachable from the response is
        // not Serializable, so that failure shows as an exception before the size check.
        ObjectOutputStream(out).use { it.writeObject(response) }
        assertTrue("nothing written", out.size() > 0)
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
