package com.calvizo.bistro.jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The end of a support conversation from the program's start: the unified-support link of an
 * order whose conversation the agent has resolved opens the chat, which shows the conversation,
 * its end ("This chat has ended.") and the rating bar under the session's rating title; a tapped
 * rating is submitted to the backend (user/users/csat), whose answer, the session with the rating
 * kept, takes the rating bar away.
 */
@RunWith(AppHostRunner::class)
class ChatRatingJobTest {

    @Test
    fun resolvedConversationShowsItsEndAndSendsTheTappedRating() {
        val home = HomeLaunch.start()

        val chatData = HomeLaunch.backend.data.getAsJsonObject("chat")
        val conversation = chatData.getAsJsonArray("conversations").map { it.asJsonObject }
            .first { it.get("status").asString == "resolved" }
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)
        val window = fragments(chat).filterIsInstance<ChatMainWindowFragment>().firstOrNull()
        assertNotNull("the chat shows no chat window", window)

        // The conversation, its end and the rating bar with the session's rating title.
        val feedback = chatData.getAsJsonObject("feedback")
        val shown = HomeLaunch.visibleTexts(chat.window.decorView)
        val lastMessage = conversation.getAsJsonArray("messages").last().asJsonObject
            .getAsJsonObject("content").getAsJsonObject("data").get("content").asString
        assertTrue("the conversation does not show: $shown", lastMessage in shown)
        val ended = conversation.getAsJsonObject("issueResolvedCta").getAsJsonObject("messageLabel").get("text").asString
        assertTrue("the chat's end does not show: $shown", ended in shown)
        assertTrue("the rating title does not show: $shown", feedback.get("ratingTitle").asString in shown)
        val ratings = feedback.getAsJsonArray("questionnaireV2").map { it.asJsonObject }
        assertTrue("the rating bar is not shown", window!!.feedbackRateView.isShown)
        assertEquals("the ratings offered", ratings.size, window.feedbackRateView.childCount)

        // The last rating tapped: it is submitted for the conversation, and the bar goes.
        val submitCall = "POST /unified-support/api/v1/user/users/csat 200"
        window.feedbackRateView.getChildAt(ratings.size - 1).performClick()
        HomeLaunch.waitUntil { submitCall in HomeLaunch.backend.requests && !window.feedbackRateView.isShown }
        assertTrue("no $submitCall among ${HomeLaunch.backend.requests}", submitCall in HomeLaunch.backend.requests)
        assertFalse("the rating bar is still shown after the rating", window.feedbackRateView.isShown)
        assertFalse("the chat closed", chat.isFinishing)
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun under(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { under(it) }
        return activity.supportFragmentManager.fragments.flatMap { under(it) }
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
