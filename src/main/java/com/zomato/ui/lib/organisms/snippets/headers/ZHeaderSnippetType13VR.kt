/*
 * Connects ZHeaderSnippetType13 to the snippet renderer for HeaderSnippetType13Data, building one
 * view per holder and handling partial updates. Timer ticks arrive as payloads and go straight to
 * the bound view's timer, with no full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZHeaderSnippetType13VR(
    columnSpan: Int = 1
) : SnippetRenderer<HeaderSnippetType13Data>(
    HeaderSnippetType13Data::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HeaderSnippetType13Data> {
        // The same view is passed as both the item view and the DataBindable that receives
        // setData.
        val headerSnippetType1 = ZHeaderSnippetType13(parent.context)
        return DataViewHolder(headerSnippetType1, headerSnippetType1)
    }

    override fun bindPayloads(
        item: HeaderSnippetType13Data, viewHolder: DataViewHolder<HeaderSnippetType13Data>?, payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, viewHolder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is Payload.TimerPayload -> {
                    // A null holder or an item view of another type makes the safe cast yield
                    // null, so that payload is skipped.
                    val view = viewHolder?.itemView as? ZHeaderSnippetType13
                    val formattedText = payload.timeMillis
                    view?.timerView?.setFormattedText(formattedText)
                }
            }
        }
    }

    sealed class Payload {
        class TimerPayload(val timeMillis: Long) : Payload()
    }

}
