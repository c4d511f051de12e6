/*
 * Connects TimerSnippetDataType7 items to TimerSnippetType7 views in a recycler list and handles
 * partial updates sent as payloads.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type7

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.timer.baseData.TimerAction

class TimerSnippetType7VR : SnippetRenderer<TimerSnippetDataType7>(TimerSnippetDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimerSnippetDataType7> {
        val view = TimerSnippetType7(parent.context)
        // The same view is passed twice, as the row view and as the object the holder binds data
        // into.
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: TimerSnippetDataType7,
        holder: DataViewHolder<TimerSnippetDataType7>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first, then each payload is checked; only a hide-timer payload
        // has an effect here, and any other type is skipped.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            val view: TimerSnippetType7? = holder?.itemView as? TimerSnippetType7
            if (view != null) {
                if (payload is TimerAction.HideTimerElement) {
                    // INVISIBLE, unlike GONE, keeps the tag's space, so the title does not move
                    // when the timer is hidden.
                    view.rightTagView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
