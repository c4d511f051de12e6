package com.calvizo.bistro.jobs

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.chatsdk.activities.MediaShowcaseActivity
import com.zomato.chatsdk.chatuikit.snippets.AttachmentBubble
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The chat's attachments job from the program's start: a unified-support link of an order opens
 * the chat window on the order's conversation, whose email message carries more files than its
 * bubble shows; the bubble's "+N" overflow tapped opens all of the message's attachments
 * (MediaShowcaseActivity), headed by their count.
 */
@RunWith(AppHostRunner::class)
class ChatAttachmentsJobTest {

    @Test
    fun attachmentOverflowTappedOpensAllAttachments() {
        val home = HomeLaunch.start()

        // The conversation of an order whose message has files, as the stand-in's data holds it.
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { c -> c.getAsJsonArray("messages").any { it.asJsonObject.get("contentType").asString == "email_message" } }
        val files = conversation.getAsJsonArray("messages").map { it.asJsonObject }
            .first { it.get("contentType").asString == "email_message" }
            .getAsJsonObject("content").getAsJsonObject("data").getAsJsonArray("files")
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)

        // The bubble shows three files and "+N" for the rest; the "+N" tapped.
        val bubble = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<AttachmentBubble>().firstOrNull()
        assertNotNull("no attachment bubble in the chat: ${HomeLaunch.visibleTexts(chat.window.decorView)}", bubble)
        val overflow = HomeLaunch.allViews(bubble!!).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "+${files.size() - 3}" }
        assertNotNull("the bubble shows no +${files.size() - 3}: ${HomeLaunch.visibleTexts(bubble)}", overflow)
        // The "+N" lies over its dark tile, the tappable view added just before it.
        val parent = overflow!!.parent as ViewGroup
        parent.getChildAt(parent.indexOfChild(overflow) - 1).performClick()

        val showcase = HomeLaunch.bringUpStarted(chat)
        assertTrue("the tap opened $showcase", showcase is MediaShowcaseActivity)
        assertFalse("the attachments screen is finishing", showcase!!.isFinishing)
        val header = HomeLaunch.visibleTexts(showcase.window.decorView)
        assertTrue("the header does not count the ${files.size()} attachments: $header", header.any { it.startsWith("${files.size()} ") })
        val list = showcase.findViewById<RecyclerView>(R.id.media_showcase_rv)
        assertEquals("the attachments listed", files.size(), list.adapter?.itemCount)
        assertTrue("no attachment is laid out", list.childCount > 0)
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
