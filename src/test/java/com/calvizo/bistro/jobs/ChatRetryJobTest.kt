package com.calvizo.bistro.jobs

import android.view.View
import android.widget.EditText
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.calvizo.bistro.backend.withChatMessages
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * A failed message in the support chat from the program's start: the backend refuses the first
 * send of a conversation whose message service is down (its data's sendFailures); the message's
 * bubble shows it failed, with its retry icon; a tap on the icon opens the resend dialog, whose
 * resend sends it again, and the bubble shows it sent.
 */
@RunWith(AppHostRunner::class)
class ChatRetryJobTest {

    @Test
    fun aRefusedMessageIsResentFromItsBubble() {
        val home = HomeLaunch.start()
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("sendFailures") }
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)

        // The send, refused: the bubble shows it failed, with its retry icon.
        val text = "Please call me back"
        chat.findViewById<EditText>(R.id.input_text_field).setText(text)
        chat.findViewById<View>(R.id.right_icon_button).performClick()
        val sends = { HomeLaunch.backend.requests.count { it == "POST /unified-support/api/v1/user/users/sendMessage 200" } }
        HomeLaunch.waitUntil { sends() >= 1 }
        HomeLaunch.idle()
        val bubble = { HomeLaunch.allViews(chat.window.decorView).filterIsInstance<BaseChatBubble>()
            .firstOrNull { (it.data as? TextBubbleData)?.text?.text == text } }
        assertNotNull("the message's bubble does not show: ${HomeLaunch.visibleTexts(chat.window.decorView)}", bubble())
        assertEquals("the refused message's status", DeliveryStatus.FAILED, bubble()!!.data?.deliveryStatus)
        assertTrue("the failed bubble shows no retry icon", bubble()!!.leftIcon.isShown)

        // The retry icon: the resend dialog; its resend sends the message again, which is kept.
        bubble()!!.leftIcon.performClick()
        HomeLaunch.idle(5)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the retry icon opened no dialog", dialog?.isShowing == true)
        dialog.findViewById<View>(R.id.resend_dialog_resend_button).performClick()
        HomeLaunch.waitUntil { sends() >= 2 }
        HomeLaunch.idle()
        assertEquals("the message was not sent again", 2, sends())
        val kept = HomeLaunch.backend.withChatMessages(conversation.get("id").asString) { _, messages -> messages.toString() }
        assertTrue("the backend did not keep the resent message", text in kept)
        val status = bubble()?.data?.deliveryStatus
        assertTrue("the resent message's status: $status", status == DeliveryStatus.SENT || status == DeliveryStatus.DELIVERED)
        assertTrue("the retry icon still shows", bubble()?.leftIcon?.isShown != true)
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
