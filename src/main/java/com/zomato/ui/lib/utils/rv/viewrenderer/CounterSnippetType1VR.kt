/*
 * Renders counter snippets as ZCounterSnippetType1 views that share the renderer's listener, and
 * refreshes them from a data payload instead of a full rebind. PayloadBase is the payload type
 * that bindPayloads looks for.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1

class CounterSnippetType1VR(
    private val interaction: ZCounterSnippetType1.CounterInteractionListener? = null,
) : SnippetRenderer<CounterSnippetDataType1>(CounterSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CounterSnippetDataType1> {
        val counterSnippetType1 = ZCounterSnippetType1(parent.context).apply {
            interaction = this@CounterSnippetType1VR.interaction
        }
        return DataViewHolder(counterSnippetType1, counterSnippetType1)
    }

    override fun bindPayloads(
        item: CounterSnippetDataType1,
        holder: DataViewHolder<CounterSnippetDataType1>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        (CommonUtilsKt.getSafely(0, payloads) as? PayloadBase.DataPayload)?.apply {
            val snippet = holder?.d as? ZCounterSnippetType1
            // The stored data is replaced before rebinding so it matches what the view shows.
            snippet?.mData = data
            snippet?.bindSnippetContent(data)
        }
    }

    sealed class PayloadBase {
        class DataPayload(val data: CounterSnippetDataType1) : PayloadBase()
    }
}
