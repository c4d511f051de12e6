package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.ViewGroup
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.activities.FeedbackActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The chat's feedback job from the program's start: a unified-support feedback link goes through
 * the app's router to ChatSDKDeepLinkRouter, which opens the feedback screen of the conversation;
 * the screen takes the conversation's feedback form from the stand-in and shows its title, its
 * question and one icon a rating; a rating tapped shows its name, and the rating submitted
 * reaches the stand-in and closes the screen.
 */
@RunWith(AppHostRunner::class)
class ChatFeedbackJobTest {

    @Test
    fun feedbackLinkOpensTheChatsRatingForm() {
        val home = HomeLaunch.start()

        val router = HomeLaunch.openDeeplink(home, "grocery://unified-support/feedback?id=c1")
        assertTrue("the link opened ${router?.javaClass}", router is ChatSDKDeepLinkRouter)
        val feedback = HomeLaunch.bringUpStarted(router!!)
        assertTrue("the router opened $feedback", feedback is FeedbackActivity)
        assertFalse("the feedback screen is finishing", feedback!!.isFinishing)

        val formCall = "GET /unified-support/api/v1/user/users/csatForm 200"
        HomeLaunch.waitUntil { formCall in HomeLaunch.backend.requests }
        assertTrue("no $formCall among ${HomeLaunch.backend.requests}", formCall in HomeLaunch.backend.requests)
        val form = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonObject("feedback")
        // The form is parsed in the background: the looper runs until its title shows.
        HomeLaunch.waitUntil { form.get("formTitle").asString in HomeLaunch.visibleTexts(feedback.window.decorView) }
        val shown = HomeLaunch.visibleTexts(feedback.window.decorView)
        for (key in listOf("formTitle", "questionnaireTitle")) {
            assertTrue("the form's $key does not show: $shown", form.get(key).asString in shown)
        }
        val ratings = form.getAsJsonArray("questionnaireV2").map { it.asJsonObject }
        val icons = feedback.findViewById<ViewGroup>(R.id.rate_items_container)
        assertEquals("rating icons", ratings.size, icons.childCount)

        icons.getChildAt(ratings.lastIndex).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val chosen = ratings.last().get("ratingName").asString
        val afterTap = HomeLaunch.visibleTexts(feedback.window.decorView)
        assertTrue("the tapped rating's name does not show: $afterTap", chosen in afterTap)

        // What the submit button's click listener runs.
        (feedback as FeedbackActivity).onSubmitReviewClick()
        val submitCall = "POST /unified-support/api/v1/user/users/csat 200"
        HomeLaunch.waitUntil { feedback.isFinishing }
        assertTrue("no $submitCall among ${HomeLaunch.backend.requests}", submitCall in HomeLaunch.backend.requests)
        assertTrue("the feedback screen stays open after the rating was submitted", feedback.isFinishing)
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
