/*
 * Wraps a chat bubble view and routes binding to a separate delegate, while attach and detach go
 * to the bubble only when it also implements ViewRenderer. The overrides are final, so subclasses
 * cannot change this routing.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubble
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

open class ZiaBaseChatBubbleViewHolder<D>(
    view: ZiaBaseChatBubble,
    d: DataBindable<in D>,
) : RecyclerView.ViewHolder(view),
    DataBindable<D>,
    ViewRenderer {
    val delegate: DataBindable<in D> = d
    val chatBubble: ZiaBaseChatBubble = view

    final override fun onAttachToWindow() {
        (chatBubble as? ViewRenderer)?.onAttachToWindow()
    }

    final override fun onDetachFromWindow() {
        (chatBubble as? ViewRenderer)?.onDetachFromWindow()
    }

    final override fun setData(item: D?) {
        delegate.setData(item)
    }
}
