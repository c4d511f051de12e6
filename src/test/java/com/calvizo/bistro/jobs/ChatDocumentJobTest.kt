package com.calvizo.bistro.jobs

import android.content.Intent
import android.view.View
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.bistro.R
import com.zomato.chatsdk.chatuikit.snippets.DocBubble
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A document in the support chat from the program's start: the unified-support link of an order
 * whose conversation holds a PDF message opens the chat, which shows the document's bubble (its
 * file name and caption) and, as the chat's config asks, downloads the document into the chat's
 * cache; a tap on the bubble opens the cached document in a PDF viewer of the user's choice,
 * through the chat's file provider.
 */
@RunWith(AppHostRunner::class)
class ChatDocumentJobTest {

    @Test
    fun pdfBubbleDownloadsItsDocumentAndOpensItInAViewer() {
        val home = HomeLaunch.start()

        val chatData = HomeLaunch.backend.data.getAsJsonObject("chat")
        val conversation = chatData.getAsJsonArray("conversations").map { it.asJsonObject }
            .first { c -> c.getAsJsonArray("messages").any { it.asJsonObject.get("contentType").asString == "pdf_message" } }
        val document = conversation.getAsJsonArray("messages").map { it.asJsonObject }
            .first { it.get("contentType").asString == "pdf_message" }.getAsJsonObject("content").getAsJsonObject("data")
        val chat = HomeLaunch.openOrderChat(home, conversation.get("orderId").asString)

        // The document's bubble, and its download into the chat's cache.
        val download = "GET /${document.get("url").asString} 200"
        val cached = ChatCacheDirUtils.getCacheFile(document.get("key").asString)
        HomeLaunch.waitUntil { download in HomeLaunch.backend.requests && cached.exists() }
        HomeLaunch.idle()
        assertTrue("no $download among ${HomeLaunch.backend.requests}", download in HomeLaunch.backend.requests)
        val shown = HomeLaunch.visibleTexts(chat.window.decorView)
        val fileName = document.getAsJsonObject("pdfAttributes").get("displayFileName").asString
        assertTrue("the document's name does not show: $shown", fileName in shown)
        assertTrue("the document's caption does not show: $shown", document.get("caption").asString in shown)
        assertTrue("the document is not in the chat's cache", cached.exists())
        assertArrayEquals("the cached document", chatData.getAsJsonObject("documents").get(document.get("url").asString).asString.toByteArray(),
            cached.readBytes())

        // A tap on the bubble: the viewer chooser, for the cached PDF through the chat's provider.
        val bubble = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<DocBubble>().firstOrNull()
        assertNotNull("the chat shows no document bubble", bubble)
        while (shadowOf(chat).nextStartedActivity != null) Unit
        bubble!!.findViewById<View>(R.id.doc_bubble).performClick()
        HomeLaunch.idle(5)
        val chooser = shadowOf(chat).nextStartedActivity
        assertNotNull("the tap opened nothing", chooser)
        assertEquals("the tap opened", Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("the chooser's intent", Intent.ACTION_VIEW, view.action)
        assertEquals("the type it opens", "application/pdf", view.type)
        assertEquals("the provider of the file", "${chat.packageName}.chatFileProvider", view.data?.authority)
        assertTrue("the file it opens: ${view.data}", view.data!!.lastPathSegment == cached.name)
        assertTrue("the viewer may not read it", (view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0)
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
