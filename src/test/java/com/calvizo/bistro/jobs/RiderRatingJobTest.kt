package com.calvizo.bistro.jobs

import android.view.View
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipImageTextView
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.daldelia.quickdelivery.ui.screens.riderRating.RiderRatingBottomSheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The rider rating job from the program's start: the rating link opens through the app's deeplink
 * router, which shows the rider rating sheet over the home screen with the linked rating (four
 * stars: its heading and the tags for a good rating); picking a tag and submitting sends the rating
 * to the stand-in (POST v1/actions/rider_rating, answered only for a known order, rating and tags),
 * after which the sheet thanks the user, naming the rider, and closes.
 */
@RunWith(AppHostRunner::class)
class RiderRatingJobTest {

    @Test
    fun ratingSheetShowsTheRatingAndSubmitsIt() {
        val home = HomeLaunch.start()
        DeeplinkRouter.handleDeeplink(home, url = "daldelia://rider-rating?order_id=7001&rating=4&rider_name=Ravi", extraParams = null)
        HomeLaunch.idle(20)
        HomeLaunch.waitUntil { home.supportFragmentManager.fragments.filterIsInstance<RiderRatingBottomSheet>().single().dialog!!.isShowing }

        val sheet = home.supportFragmentManager.fragments.filterIsInstance<RiderRatingBottomSheet>().single()
        val sheetView = sheet.dialog!!.window!!.decorView
        assertTrue("the sheet is not showing", sheet.dialog!!.isShowing)
        val texts = HomeLaunch.visibleTexts(sheetView)
        assertTrue("the sheet's texts: $texts", listOf("Lovely", "What did you like", "Fast delivery").all { it in texts })
        assertEquals(4, sheet.binding.ratingBar.rating)

        chips(sheet.binding.pillContainer).first { "Fast delivery" in HomeLaunch.visibleTexts(it) }.performClick()
        sheet.binding.submitButton.performClick()
        HomeLaunch.waitUntil { "Your feedback for Ravi has been shared" in HomeLaunch.visibleTexts(sheetView) }
        val calls = HomeLaunch.backend.requests
        assertTrue("the rating was not taken: $calls", "POST /v1/actions/rider_rating 200" in calls)
        val thanks = HomeLaunch.visibleTexts(sheetView)
        assertTrue("the thank-you texts: $thanks", "Your feedback for Ravi has been shared" in thanks)

        HomeLaunch.idle(30)
        assertFalse("the sheet did not close", sheet.isAdded)
    }

    @Test
    fun ratingLinkWithoutTheRidersNameOpensTheSheet() {
        val home = HomeLaunch.start()
        DeeplinkRouter.handleDeeplink(home, url = "daldelia://rider-rating?order_id=7001&rating=4", extraParams = null)
        HomeLaunch.idle(20)

        val sheet = home.supportFragmentManager.fragments.filterIsInstance<RiderRatingBottomSheet>().single()
        assertTrue("the sheet is not showing", sheet.dialog!!.isShowing)
        assertEquals(4, sheet.binding.ratingBar.rating)
    }

    /** The chip views under [view]. */
    private fun chips(view: View): List<View> = when (view) {
        is ChipImageTextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { chips(view.getChildAt(it)) }
        else -> emptyList()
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
