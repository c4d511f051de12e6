package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

/**
 * Holder whose binding is delegated to d, while attach and detach calls are forwarded to the
 * bubble. d may bind any supertype of D (a bubble binds every kind of bubble data).
 */
open class BaseBubbleViewHolder<D>(
    view: BaseChatBubble,
    d: DataBindable<in D>
): RecyclerView.ViewHolder(view), DataBindable<D>, ViewRenderer {

    val bubble: BaseChatBubble = view

    private val binder: DataBindable<in D> = d

    override fun setData(t: D?) {
        binder.setData(t)
    }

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
