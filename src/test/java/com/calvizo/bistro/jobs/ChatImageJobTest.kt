package com.calvizo.bistro.jobs

import android.view.View
import android.widget.ImageView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.chatuikit.snippets.ImageBubble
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
 * The support chat's image job from the program's start: a unified-support link of an order opens
 * the chat window, whose conversation (the order's, from the backend stand-in) holds an image message; the
 * image bubble tapped opens the image full screen (ExpandedImageActivity), which takes the
 * message's image into its preview.
 */
@RunWith(AppHostRunner::class)
class ChatImageJobTest {

    @Test
    fun imageBubbleTappedOpensTheImageFullScreen() {
        val home = HomeLaunch.start()

        // The conversation of an order: the stand-in gives the session of the order's issue.
        val conversation = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("orderId") }
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)

        // The conversation's image message, as the stand-in's data holds it.
        val image = conversation.getAsJsonArray("messages").map { it.asJsonObject }.first { it.get("contentType").asString == "image_message" }
        val url = image.getAsJsonObject("content").getAsJsonObject("data").get("url").asString
        val bubble = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<ImageBubble>()
            .firstOrNull { it.imageBubbleData?.image?.url == url }
        assertNotNull("no image bubble of $url in the chat", bubble)

        bubble!!.findViewById<View>(R.id.image_view).performClick()
        val expanded = HomeLaunch.bringUpStarted(chat)
        assertTrue("the tap opened $expanded", expanded is ExpandedImageActivity)
        assertFalse("the image screen is finishing", expanded!!.isFinishing)
        assertEquals("the image it shows", url, expanded.intent.getStringExtra(ExpandedImageActivity.IMAGE_PATH))
        val preview = expanded.findViewById<ImageView>(R.id.image_preview)
        assertNotNull("the image screen has no preview", preview)
        assertTrue("the preview is not shown", preview.isShown)
        assertEquals("the preview's shared element", image.get("messageId").asString, preview.transitionName)
        assertNotNull("the image loader put nothing in the preview", preview.drawable)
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
