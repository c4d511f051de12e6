/*
 * Plugs TimerSnippetDataType5 into a grid renderer. Each view holder wraps a new TimerSnippetType5
 * built with this renderer's interaction. Payload rebinds pass lifecycle states to that view so it
 * can start or cancel its countdown.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type5

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class TimerSnippetRenderer(val interaction: TimerSnippetInteraction) :
    GridRenderer<TimerSnippetDataType5>(TimerSnippetDataType5::class.java) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<TimerSnippetDataType5> {
        val snippetView = TimerSnippetType5(parent.context, interaction = interaction)
        // The same snippet view fills all three constructor arguments.
        return WindowAwareViewHolder(snippetView, snippetView, snippetView)
    }

    override fun bindPayloads(item: TimerSnippetDataType5, holder: AbstractDataViewHolder<TimerSnippetDataType5>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // The base class handles the payloads first. Here any payload that is not a
        // Lifecycle.State is ignored, and so is any holder whose view is not a TimerSnippetType5.
        for(payload in payloads) {
            (holder?.itemView as? TimerSnippetType5)?.let { loaderSnippet ->
                if (payload is Lifecycle.State) {
                    loaderSnippet.onLifecycleStateChanged(lifeCycleState = payload)
                }
            }
        }
    }

}
