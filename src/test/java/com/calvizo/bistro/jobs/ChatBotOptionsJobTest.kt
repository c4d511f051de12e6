package com.calvizo.bistro.jobs

import android.os.Looper
import android.widget.TextView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaSingleSelectOptionView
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
 * The support bot's job from the program's start: a unified-support link of an order opens the
 * chat window on the order's conversation, where the bot's card (the order's details) and its
 * question with options show; an option tapped is sent to the backend as the answer to the
 * question, and shows in the conversation as the user's message; the bot's answer to it comes over
 * the live channel (MQTT) and shows without a fetch of the conversation's messages.
 */
@RunWith(AppHostRunner::class)
class ChatBotOptionsJobTest {

    @Test
    fun botCardAndQuestionShowAndATappedOptionIsSent() {
        val home = HomeLaunch.start()

        // The conversation of an order that holds the bot's messages, as the stand-in's data has it.
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("botAnswers") }
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)
        // The messages are drawn when the fetch's answer is handled: the looper runs until the question's options show.
        waitFor { HomeLaunch.allViews(chat.window.decorView).any { it is ZiaSingleSelectOptionView && it.isShown } }
        HomeLaunch.idle()

        // The bot's card: its header and the rows of its segments.
        val messages = conversation.getAsJsonArray("messages").map { it.asJsonObject }
        val card = messages.first { it.get("contentType").asString == "card" }.getAsJsonObject("content").getAsJsonObject("data")
        val bubbles = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<ZiaBaseChatBubble>()
        val cardTexts = bubbles.map { HomeLaunch.visibleTexts(it) }
            .firstOrNull { card.getAsJsonObject("header").get("text").asString in it }
        assertNotNull("the bot's card does not show: ${bubbles.map { HomeLaunch.visibleTexts(it) }}", cardTexts)
        val rows = card.getAsJsonArray("segments")[0].asJsonObject.getAsJsonObject("content").getAsJsonArray("items")
            .flatMap { item -> listOf("key", "value").map { item.asJsonObject.getAsJsonObject(it).get("text").asString } }
        assertTrue("the card's rows $rows are not in $cardTexts", cardTexts!!.containsAll(rows))

        // The bot's question and its options; the first option tapped.
        val question = messages.first { it.get("contentType").asString == "bot_question" }
        val optionsData = question.getAsJsonObject("content").getAsJsonObject("data").getAsJsonObject("view")
            .getAsJsonObject("content").getAsJsonObject("optionInfo").getAsJsonArray("options").map { it.asJsonObject }
        val optionLabels = optionsData.map { it.getAsJsonObject("content").getAsJsonArray("labels")[0].asJsonObject.get("text").asString }
        val options = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<ZiaSingleSelectOptionView>().filter { it.isShown }
        assertTrue("the question's options do not show: ${options.map { HomeLaunch.visibleTexts(it) }}",
            options.map { HomeLaunch.visibleTexts(it).firstOrNull() } == optionLabels)
        // The live channel is up (subscribed to the user's topic) before the option is tapped.
        val topic = "users/" + HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonObject("user").get("id").asString
        waitFor { MqttClientHolder.client?.subscriptionStore?.topicSubscribers?.containsKey(topic) == true }
        val fetches = HomeLaunch.backend.requests.count { "users/messages" in it }
        options.first().performClick()
        val botCall = HomeLaunch.backend.requests.size
        waitFor { HomeLaunch.backend.requests.drop(botCall).any { it.startsWith("POST ") && it.contains("/user/bot 200") } }
        HomeLaunch.idle(5)
        assertTrue("the answer was not sent: ${HomeLaunch.backend.requests.drop(botCall)}",
            HomeLaunch.backend.requests.drop(botCall).any { it.startsWith("POST ") && it.contains("/user/bot 200") })
        // The answer shows as the user's message, outside the question's options.
        val options2 = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<ZiaSingleSelectOptionView>().flatMap { HomeLaunch.allViews(it) }
        val answers = HomeLaunch.allViews(chat.findViewById(R.id.chat_window)).filterIsInstance<TextView>()
            .filter { it.isShown && it.text.toString() == optionLabels.first() && it !in options2 }
        assertTrue("the chosen option does not show in the conversation: ${HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window))}",
            answers.isNotEmpty())

        // The bot's answer to the chosen option arrives live and shows, with no new fetch of the messages.
        val botAnswer = conversation.getAsJsonArray("botAnswers").map { it.asJsonObject }
            .first { it.get("valueId").asString == optionsData.first().get("value_id").asString }.get("answer").asString
        waitFor { botAnswer in HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window)) }
        assertTrue("the bot's answer does not show: ${HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window))}",
            botAnswer in HomeLaunch.visibleTexts(chat.findViewById(R.id.chat_window)))
        assertEquals("the bot's answer came by a fetch", fetches, HomeLaunch.backend.requests.count { "users/messages" in it })
    }

    /** Runs the main looper until [done], for at most 20 seconds. */
    private fun waitFor(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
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
