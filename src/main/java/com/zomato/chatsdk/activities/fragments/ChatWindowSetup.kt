/*
 * Wires one ChatWindow for the main chat screen in a fixed order: the interaction listener, then a
 * vertical LinearLayoutManager, then a UniversalAdapter of fifteen renderers, and last a scroll
 * listener. The same callbacks object serves both as the window's interaction and as the listener
 * of twelve renderers; the typing, separator and section header renderers take none.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.chatuikit.chatwindow.ChatScrollListener
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.rv.renderers.AttachmentBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatSectionHeaderVR
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatWindowPaginationLoaderRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.DocBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.JourneyMessageBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.JourneyResponseMessageRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.SeparatorMessageVR
import com.zomato.chatsdk.chatuikit.rv.renderers.SimpleTextBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.SystemMessageType1Renderer
import com.zomato.chatsdk.chatuikit.rv.renderers.TypingBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.WebViewBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ZiaBaseChatBubbleRenderer
import com.zomato.ui.atomiclib.utils.LifecycleCallbackRegistry
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Sets the chat window up for the main chat screen: [callbacks] becomes its interaction listener
 * and the listener of every bubble renderer, the audio bubbles follow [fragment]'s lifecycle
 * through [lifecycleRegistry], and its scroll listener is added (swipe actions are set up once
 * the channel data arrives).
 */
internal fun ChatWindow.setupChatWindow(
    callbacks: ChatMainWindowCallbacks,
    fragment: Fragment,
    lifecycleRegistry: LifecycleCallbackRegistry,
) {
    interaction = callbacks
    // A LinearLayoutManager built with only a context lays items out vertically and not reversed.
    layoutManager = LinearLayoutManager(context)
    // The audio renderer alone also gets the fragment and the registry, which tie its bubbles to
    // the lifecycle.
    val adapter = UniversalAdapter(
        listOf(
            SimpleTextBubbleRenderer(callbacks),
            ImageBubbleVR(callbacks),
            ImageBubbleRenderer(callbacks),
            AttachmentBubbleVR(callbacks),
            AudioBubbleRenderer(fragment, lifecycleRegistry, callbacks),
            DocBubbleRenderer(callbacks),
            WebViewBubbleRenderer(callbacks),
            ZiaBaseChatBubbleRenderer(callbacks),
            JourneyMessageBubbleVR(callbacks),
            JourneyResponseMessageRenderer(callbacks),
            SystemMessageType1Renderer(callbacks),
            ChatWindowPaginationLoaderRenderer(callbacks),
            TypingBubbleVR(),
            SeparatorMessageVR(),
            ChatSectionHeaderVR(),
        )
    )
    // The same adapter instance is kept in chatAdapter and set as the list's adapter, so updates
    // made through either reach the rows shown.
    chatAdapter = adapter
    this.adapter = adapter
    // The scroll listener is added last, after the adapter, and is given the window itself.
    addOnScrollListener(ChatScrollListener(this))
}
