package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

/**
 * Holder whose binding is delegated to d, while attach and detach calls are forwarded to the
 * bubble.
 */
open class BaseBubbleViewHolder<D>(
    view: BaseChatBubble,
    d: DataBindable<D>
): RecyclerView.ViewHolder(view), DataBindable<D> by d, ViewRenderer {

    val bubble: BaseChatBubble = view

    /**
     * Final so subclasses cannot skip forwarding; bubbles that are not ViewRenderer get no
     * callback.
     */
    final override fun onAttachToWindow() {
        if(bubble is ViewRenderer){
            bubble.onAttachToWindow()
        }
    }

    final override fun onDetachFromWindow() {
        if(bubble is ViewRenderer){
            bubble.onDetachFromWindow()
        }
    }

}
