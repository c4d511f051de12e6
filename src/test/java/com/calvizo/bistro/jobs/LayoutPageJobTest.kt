package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The layout page job: daldelia://layout with a widget layout id, opened through the app's
 * deeplink router as a click action does, comes up as a widgetized page on that layout's url
 * (POST v1/layout/{id}) and shows the layout's header and a card per product it collects that the
 * store holds, priced, with what each saves.
 */
@RunWith(AppHostRunner::class)
class LayoutPageJobTest {

    @Test
    fun layoutLinkOpensItsPageWithItsProducts() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=deals_of_the_week")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        assertFalse("the layout page is finishing", page!!.isFinishing)
        // The layout loads in the background; waiting for its request keeps the later text checks
        // from reading a page that has not loaded yet.
        HomeLaunch.waitUntil { "POST /v1/layout/deals_of_the_week 200" in HomeLaunch.backend.requests }
        val calls = HomeLaunch.backend.requests
        assertTrue("no layout call among $calls", "POST /v1/layout/deals_of_the_week 200" in calls)
        val shown = HomeLaunch.visibleTexts(page.window.decorView)
        assertTrue("the header is not shown: $shown", shown.containsAll(listOf("Deals of the week", "3 items")))
        // The " · " filter keeps only the product lines and drops header texts such as "3 items";
        // list equality also fixes their order, and the bread line has no saving.
        assertEquals(
            "the products shown: $shown",
            listOf("Tomatoes · 500 g · ₹28 (save ₹7)", "Milk · 1 l · ₹66 (save ₹2)", "Whole wheat bread · 400 g · ₹45"),
            shown.filter { it.contains(" · ") }
        )
    }

    /**
     * A pick_media action sent by the page (through its handlePageActions, as its snippets' taps
     * are) opens the system photo picker for as many images as the action allows.
     */
    @Test
    fun pickMediaActionOpensThePhotoPicker() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=deals_of_the_week") as CwActivity<*>
        // Depth first, each fragment comes before its child fragments, so a CwFragment nested in a
        // child fragment manager is still found.
        fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
        val fragment = fragments(page.supportFragmentManager.fragments).filterIsInstance<CwFragment>().first()
        val action = Gson().fromJson(
            """{"type":"pick_media","data":{"storage_key":"gift_photos","curation_key":"gift_photos","prefix_id":"photo_","max_count":3,"success_actions":[]}}""",
            ActionItemData::class.java
        )
        // The action enters the same handling that the page's own snippet taps use.
        fragment.handlePageActions(listOf(action))
        val started = mutableListOf<Intent>()
        var picker: Intent? = null
        HomeLaunch.waitUntil {
            // Each started intent is taken off the queue as it is read, so intents are kept in
            // started across polls; the sequence ends at the first null.
            generateSequence { shadowOf(page).nextStartedActivityForResult?.intent }.forEach { started += it }
            picker = started.firstOrNull { it.action == MediaStore.ACTION_PICK_IMAGES }
            picker != null
        }
        assertTrue("the picker did not open: $started", picker != null)
        // The default 0 stands for a missing extra, which fails against the max_count of 3 set in
        // the action's JSON.
        assertEquals("the images it allows", 3, picker!!.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
    }

    @Test
    fun pageCardsExternalLinkOpensItsPage() {
        val home = HomeLaunch.start()
        val page = HomeLaunch.openDeeplink(home, "daldelia://layout?widget_layout_id=morning_picks")
        assertTrue("the layout page did not come up: $page", page is CwActivity<*>)
        val card = HomeLaunch.allViews(page!!.window.decorView)
            .firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("See all of breakfast") }
        assertNotNull("no link card in ${HomeLaunch.visibleTexts(page.window.decorView)}", card)
        // The text view itself may not be clickable, so the walk goes up its parents to the first
        // one with a click listener; first throws if there is none.
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val linked = HomeLaunch.bringUpStarted(page)
        assertTrue("the card's tap opened $linked", linked is CwActivity<*>)
        HomeLaunch.waitUntil { "Breakfast" in HomeLaunch.visibleTexts(linked!!.window.decorView) }
        val shown = HomeLaunch.visibleTexts(linked!!.window.decorView)
        assertTrue("the linked layout is not shown: $shown", "Breakfast" in shown)
        // The card's link names the breakfast layout, so its page loads from that layout's url.
        assertTrue("no layout call for the link", "POST /v1/layout/breakfast 200" in HomeLaunch.backend.requests)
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
