/*
 * Opens product 4's page by deeplink, finds the leaf view whose only visible text is the story
 * line, clicks its nearest clickable ancestor, and expects the full-screen media activity showing
 * one media view and exactly the story line then the product name. The backend is started once
 * before the class and stopped after it.
 */
package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.daldelia.quickdelivery.ui.screens.fullscreenMedia.FullScreenMediaActivity
import com.daldelia.quickdelivery.ui.screens.pdp.PdpActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The full-screen media job: on a product's page, a tap on the card of the product's story (an
 * open_fullscreen_media action) opens the story's image full screen, titled with the story over
 * the product's name.
 */
@RunWith(AppHostRunner::class)
class FullScreenMediaJobTest {

    @Test
    fun storyCardOpensItsMediaFullScreen() {
        val home = HomeLaunch.start()
        val pdp = HomeLaunch.openDeeplink(home, "daldelia://pdp?product_id=4")
        assertTrue("opened $pdp", pdp is PdpActivity)
        // Only leaf views are matched, so the hit is the text view itself and not an enclosing
        // group that shows only this line.
        val story = HomeLaunch.allViews(pdp!!.window.decorView).firstOrNull { it !is ViewGroup && HomeLaunch.visibleTexts(it) == listOf("From the farm to your door") }
        assertTrue("no story card on the product's page: ${HomeLaunch.visibleTexts(pdp.window.decorView)}", story != null)
        // The text may carry no listener; walking up its parents reaches the card that does. first
        // throws if no ancestor has one.
        generateSequence(story as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val media = HomeLaunch.bringUpStarted(pdp)
        assertTrue("opened $media", media is FullScreenMediaActivity)
        assertFalse(media!!.isFinishing)
        val views = HomeLaunch.allViews(media.window.decorView)
        // single fails on zero or on more than one media view.
        assertTrue("the media is shown", views.filterIsInstance<BMediaView>().single().isShown)
        // The whole list is compared, so any extra visible text, or the two in the other order,
        // fails.
        assertEquals(listOf("From the farm to your door", "Milk"), HomeLaunch.visibleTexts(media.window.decorView))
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
