package com.calvizo.bistro.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The chat's live channel from the program's start: the conversation opened by its support link
 * connects to the broker that its pub-sub config names and subscribes to the user's topic; the
 * agent's answer to a message the user sends comes over MQTT and shows at once, without a fetch
 * of the conversation's messages.
 */
@RunWith(AppHostRunner::class)
class ChatLiveReplyJobTest {

    @Test
    fun theAgentsAnswerArrivesLiveInTheConversation() {
        val home = HomeLaunch.start()
        val router = HomeLaunch.openDeeplink(home, "grocery://unified-support/conversation?id=c1&openedSource=home")
        assertNotNull("the support link opened nothing", router)
        val chat = bringUp(router!!, ChatSDKMainActivity::class.java)
        assertNotNull("the router started no chat window", chat)

        // Connected to the broker of the pub-sub config and subscribed to the user's topic.
        val topic = "users/" + HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonObject("user").get("id").asString
        waitFor { MqttClientHolder.client?.subscriptionStore?.topicSubscribers?.containsKey(topic) == true }
        val client = MqttClientHolder.client
        assertTrue("the chat is not connected to its broker", client?.isConnected() == true)
        assertTrue("the chat did not subscribe to $topic", client!!.subscriptionStore.topicSubscribers.containsKey(topic))

        // A question the agent answers, sent from the input: the answer comes over the channel.
        val fetches = HomeLaunch.backend.requests.count { "users/messages" in it }
        val text = "Where is my order?"
        chat!!.findViewById<EditText>(R.id.input_text_field).setText(text)
        chat.findViewById<View>(R.id.right_icon_button).performClick()
        val answer = HomeLaunch.backend.data.getAsJsonObject("mqtt").getAsJsonArray("agentReplies")[0].asJsonObject
            .get("answer").asString
        val window = chat.window.decorView
        waitFor { answer in HomeLaunch.visibleTexts(window) }
        assertTrue("the agent's answer does not show: ${HomeLaunch.visibleTexts(window)}", answer in HomeLaunch.visibleTexts(window))
        assertEquals("the answer came by a fetch", fetches, HomeLaunch.backend.requests.count { "users/messages" in it })
    }

    /** Runs the main looper until [done] or 20 s have passed. */
    private fun waitFor(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        repeat(3) { looper.idleFor(Duration.ofMillis(100)) }
    }

    /** Brings up the activity of class [cls] that [from] started, as the system would. */
    private fun <T : Activity> bringUp(from: Activity, cls: Class<T>): T? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        var intent = shadowOf(from).nextStartedActivity
        while (intent != null && intent.component?.className != cls.name) intent = shadowOf(from).nextStartedActivity
        intent ?: return null
        return Robolectric.buildActivity(cls, intent).setup().get()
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
