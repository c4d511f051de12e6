package com.calvizo.bistro.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The agent's typing indicator from the program's start: in an order's conversation (the chat's
 * config turns typing on), a question the agent answers makes the agent type, which comes over
 * MQTT and shows above the input with the agent's name; when the answer arrives the indicator goes.
 */
@RunWith(AppHostRunner::class)
class ChatTypingJobTest {

    @Test
    fun theAgentsTypingShowsUntilTheAnswerArrives() {
        val home = HomeLaunch.start()
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("orderId") && !it.has("quickReplies") }
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)

        // A question the agent answers: the agent types (the indicator's name is set as it shows),
        // then answers.
        val typing = chat.findViewById<View>(R.id.typing_container)
        chat.findViewById<EditText>(R.id.input_text_field).setText("Where is my order?")
        chat.findViewById<View>(R.id.right_icon_button).performClick()
        val answer = HomeLaunch.backend.data.getAsJsonObject("mqtt").getAsJsonArray("agentReplies")[0].asJsonObject
            .get("answer").asString
        HomeLaunch.waitUntil { answer in HomeLaunch.visibleTexts(chat.window.decorView) }
        HomeLaunch.idle(5)
        val agent = conversation.getAsJsonObject("agent").get("name").asString
        val name = HomeLaunch.allViews(typing).mapNotNull { (it as? TextView)?.text?.toString() }.joinToString()
        assertTrue("the indicator does not name the agent: $name", agent in name && chat.getString(R.string.chat_sdk_is_typing) in name)
        assertTrue("the answer does not show: ${HomeLaunch.visibleTexts(chat.window.decorView)}", answer in HomeLaunch.visibleTexts(chat.window.decorView))
        assertEquals("the typing indicator stays with the answer", View.GONE, typing.visibility)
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
