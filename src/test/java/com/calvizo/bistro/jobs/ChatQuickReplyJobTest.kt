package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The chat's quick reply job from the program's start: a unified-support link opens the chat
 * window, whose session comes with the conversation's quick replies as pills above the input; a
 * pill tapped sends its text as the user's message (with its pill id) to the stand-in, the
 * message shows in the conversation, and the agent's answer to it arrives live (over MQTT, with no
 * fetch of the conversation's messages).
 */
@RunWith(AppHostRunner::class)
class ChatQuickReplyJobTest {

    @Test
    fun quickReplyPillTappedSendsItsReply() {
        val home = HomeLaunch.start()

        val router = HomeLaunch.openDeeplink(home, "grocery://unified-support/conversation?id=c1&openedSource=home")
        val chat = HomeLaunch.bringUpStarted(router!!)
        assertTrue("the link opened $chat", chat is ChatSDKMainActivity)
        assertFalse("the chat window is finishing", chat!!.isFinishing)

        // The conversation's quick replies, as the stand-in's data holds them, show as pills.
        val quickReplies = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")[0].asJsonObject
            .getAsJsonArray("quickReplies").map { it.asJsonObject }
        val replies = quickReplies.map { it.get("text").asString }
        val pills = chat.findViewById<View>(R.id.quick_pills)
        // They come with the session, from the stand-in in the background: the looper runs until they show (at most 20 s).
        val shown = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < shown && HomeLaunch.visibleTexts(pills) != replies) HomeLaunch.idle(1)
        assertTrue("the quick replies do not show: ${HomeLaunch.visibleTexts(pills)}", HomeLaunch.visibleTexts(pills) == replies)

        // The live channel is up (subscribed to the user's topic) before the pill is tapped.
        val looper = shadowOf(Looper.getMainLooper())
        val topic = "users/" + HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonObject("user").get("id").asString
        val subscribed = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < subscribed && MqttClientHolder.client?.subscriptionStore?.topicSubscribers?.containsKey(topic) != true) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val fetches = HomeLaunch.backend.requests.count { "users/messages" in it }

        val chosen = replies.last()
        val pill = textView(pills, chosen)
        assertNotNull("no pill $chosen", pill)
        pill!!.performClick()
        val sendCall = "POST /unified-support/api/v1/user/users/sendMessage 200"
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && sendCall !in HomeLaunch.backend.requests) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        repeat(5) { looper.idleFor(Duration.ofMillis(100)) }
        assertTrue("no $sendCall among ${HomeLaunch.backend.requests}", sendCall in HomeLaunch.backend.requests)
        val conversation = HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window))
        assertTrue("the chosen reply does not show in the conversation: $conversation", chosen in conversation)

        // The agent's answer to the chosen reply, from the data, arrives live.
        val answer = quickReplies.last().get("answer").asString
        val answered = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < answered && answer !in HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window))) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val answers = HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window))
        assertTrue("the agent's answer to the reply does not show: $answers", answer in answers)
        assertEquals("the answer came by a fetch", fetches, HomeLaunch.backend.requests.count { "users/messages" in it })
    }

    /** The text view under [view] that shows [text]. */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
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
