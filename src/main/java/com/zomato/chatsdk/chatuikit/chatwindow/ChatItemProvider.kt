/*
 * Feeds the span grid layout manager items by position from the chat window's adapter, giving null
 * when no adapter exists.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ChatItemProvider(
    val chatWindow: ChatWindow
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? = chatWindow.chatAdapter?.getItem(position)
}
