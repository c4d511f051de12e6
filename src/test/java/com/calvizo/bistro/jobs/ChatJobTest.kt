package com.calvizo.bistro.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.daldelia.quickdelivery.config.userstate.AppUserState
import com.google.gson.JsonObject
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.commons.helpers.BasePreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * The support chat jobs from the program's start: a unified-support link goes through the app's
 * router to ChatSDKDeepLinkRouter, which opens the chat window; the window takes its tokens,
 * configs, session and the conversation's messages from the backend stand-in and shows them; a
 * message typed and sent from the input reaches the stand-in and shows in the window.
 */
@RunWith(AppHostRunner::class)
class ChatJobTest {

    @Test
    fun supportLinkOpensTheChatWhichLoadsItsConversationAndSends() {
        val home = HomeLaunch.start()

        val router = HomeLaunch.openDeeplink(home, "grocery://unified-support/conversation?id=c1&openedSource=home")
        assertTrue("the link opened ${router?.javaClass}", router is ChatSDKDeepLinkRouter)
        val chat = bringUp(router!!, ChatSDKMainActivity::class.java)
        assertNotNull("the router started no chat window", chat)
        assertFalse("the chat window is finishing", chat!!.isFinishing)

        val calls = HomeLaunch.backend.requests
        for (call in listOf("POST /v1/bots/support/auth/token 200", "GET /unified-support/api/v1/user/appConfigV2 200",
            "POST /unified-support/api/v1/user/users/getOrCreateIssue 200", "GET /unified-support/api/v1/user/users/messages 200")) {
            assertTrue("no $call among $calls", call in calls)
        }
        // The conversation's first message, as the stand-in's data holds it, is on screen.
        val greeting = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")[0].asJsonObject
            .getAsJsonArray("messages")[0].asJsonObject.getAsJsonObject("content").getAsJsonObject("data").get("content").asString
        val window = chat.window.decorView
        assertTrue("the conversation does not show: ${HomeLaunch.visibleTexts(window)}", greeting in HomeLaunch.visibleTexts(window))

        // The second job: a message typed into the input and sent with its button.
        val text = "Where is my order?"
        chat.findViewById<EditText>(R.id.input_text_field).setText(text)
        chat.findViewById<View>(R.id.right_icon_button).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        val sendCall = "POST /unified-support/api/v1/user/users/sendMessage 200"
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && sendCall !in HomeLaunch.backend.requests) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        repeat(5) { looper.idleFor(Duration.ofMillis(100)) }
        assertTrue("no $sendCall among ${HomeLaunch.backend.requests}", sendCall in HomeLaunch.backend.requests)
        assertTrue("the sent message does not show: ${HomeLaunch.visibleTexts(window)}", text in HomeLaunch.visibleTexts(window))
    }

    /**
     * A support link with a text to send (sendText) opens the conversation and sends that text
     * from the user as the chat comes up: it reaches the stand-in and shows in the window.
     */
    @Test
    fun supportLinkWithATextSendsIt() {
        val home = HomeLaunch.start()
        val text = "Please check my refund"
        val sendCall = "POST /unified-support/api/v1/user/users/sendMessage 200"
        val sends = HomeLaunch.backend.requests.count { it == sendCall }
        val router = HomeLaunch.openDeeplink(home,
            "grocery://unified-support/conversation?id=c1&openedSource=home&sendText=" + Uri.encode(text))
        val chat = bringUp(router!!, ChatSDKMainActivity::class.java)
        assertNotNull("the router started no chat window", chat)

        val window = chat!!.window.decorView
        HomeLaunch.waitUntil { HomeLaunch.backend.requests.count { it == sendCall } > sends && text in HomeLaunch.visibleTexts(window) }
        assertTrue("no $sendCall among ${HomeLaunch.backend.requests}", HomeLaunch.backend.requests.count { it == sendCall } > sends)
        assertTrue("the link's text does not show: ${HomeLaunch.visibleTexts(window)}", text in HomeLaunch.visibleTexts(window))
    }

    /**
     * The header's icons: a tapped icon of the session's header runs its action (here a call to
     * support, which opens the dialer with the number) and the chat stays open.
     */
    @Test
    fun headerIconRunsItsAction() {
        val (conversation, chat) = chatWithHeaderIcons { it.has("header") }
        chat.findViewById<ViewGroup>(R.id.right_icons).getChildAt(0).performClick()
        HomeLaunch.idle()
        val number = conversation.getAsJsonObject("header").getAsJsonArray("right_icons")[0].asJsonObject
            .getAsJsonObject("action").getAsJsonObject("content").get("deeplink").asString
        assertDialled(chat, number)
    }

    /**
     * A header icon whose action is a popup menu (open_action_sheet): the tap shows the menu with
     * its items, and a tapped item runs its own action (here a call, which opens the dialer).
     */
    @Test
    fun headerIconOpensItsMenuWhoseItemRunsItsAction() {
        val (conversation, chat) = chatWithHeaderIcons {
            it.getAsJsonObject("header")?.getAsJsonArray("right_icons")?.get(0)?.asJsonObject
                ?.getAsJsonObject("action")?.get("type")?.asString == "open_action_sheet"
        }
        val items = conversation.getAsJsonObject("header").getAsJsonArray("right_icons")[0].asJsonObject
            .getAsJsonObject("action").getAsJsonObject("content").getAsJsonArray("actions").map { it.asJsonObject }
        chat.findViewById<ViewGroup>(R.id.right_icons).getChildAt(0).performClick()
        HomeLaunch.waitUntil { ShadowPopupMenu.getLatestPopupMenu()?.let { shadowOf(it).isShowing } == true }
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue("the icon opened no menu", menu != null && shadowOf(menu).isShowing)
        assertEquals("the menu's items", items.map { it.get("label").asString },
            (0 until menu!!.menu.size()).map { menu.menu.getItem(it).title.toString() })

        val item = items.size - 1
        assertTrue("the menu's item did not run", menu.menu.performIdentifierAction(menu.menu.getItem(item).itemId, 0))
        HomeLaunch.idle()
        assertDialled(chat, items[item].getAsJsonObject("action").getAsJsonObject("content").get("deeplink").asString)
    }

    /**
     * The chat window of the first conversation that [pick] takes, opened from the home through its
     * support link, once its header shows its icons.
     */
    private fun chatWithHeaderIcons(pick: (JsonObject) -> Boolean): Pair<JsonObject, ChatSDKMainActivity> {
        val home = HomeLaunch.start()
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first(pick)
        val router = HomeLaunch.openDeeplink(home,
            "grocery://unified-support/conversation?orderId=${conversation.get("orderId").asString}&openedSource=home")
        val chat = bringUp(router!!, ChatSDKMainActivity::class.java)
        assertNotNull("the router started no chat window", chat)
        val icons = chat!!.findViewById<ViewGroup>(R.id.right_icons)
        HomeLaunch.waitUntil { icons.childCount > 0 }
        assertTrue("the header shows no icon", icons.childCount > 0)
        return conversation to chat
    }

    /** [chat] opened the dialer with [number] and stays open. */
    private fun assertDialled(chat: Activity, number: String) {
        val dial = generateSequence { shadowOf(chat).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }
        assertEquals("the call", Intent.ACTION_DIAL, dial?.action)
        assertEquals("the number dialled", number, dial?.data?.toString())
        assertFalse("the tap closed the chat", chat.isFinishing)
    }

    /**
     * A log out ends the chat's session with the user's: the chat's stored token and user (from
     * its auth call) go and its MQTT client is let go, so a next user's chat signs in afresh.
     */
    @Test
    fun logoutClearsTheChatsSession() {
        val home = HomeLaunch.start()
        val router = HomeLaunch.openDeeplink(home, "grocery://unified-support/conversation?id=c1&openedSource=home")
        assertNotNull("the router started no chat window", bringUp(router!!, ChatSDKMainActivity::class.java))
        HomeLaunch.waitUntil { BasePreferencesManager.getString("chat_sdk_access_token", "").isNotEmpty() }
        assertTrue("the chat stored no token", BasePreferencesManager.getString("chat_sdk_access_token", "").isNotEmpty())

        val logout = CoroutineScope(Dispatchers.Main).async { AppUserState.logoutUser() }
        HomeLaunch.waitUntil { logout.isCompleted && BasePreferencesManager.getString("chat_sdk_access_token", "").isEmpty() }
        assertTrue("the logout did not succeed", logout.isCompleted && logout.getCompleted())
        assertEquals("the chat's token after the logout", "", BasePreferencesManager.getString("chat_sdk_access_token", ""))
        assertEquals("the chat's user after the logout", "", BasePreferencesManager.getString("chat_sdk_user_id", ""))
        assertNull("the chat's MQTT client after the logout", MqttClientHolder.client)
    }

    /**
     * Brings up the activity of class [cls] that [from] started, as the system would; the intents
     * the app started before it (on the same queue) are passed over.
     */
    private fun <T : Activity> bringUp(from: Activity, cls: Class<T>): T? {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        var intent = shadowOf(from).nextStartedActivity
        while (intent != null && intent.component?.className != cls.name) intent = shadowOf(from).nextStartedActivity
        intent ?: return null
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && HomeLaunch.backend.requests.none { "users/messages" in it }) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        repeat(10) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        return activity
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
