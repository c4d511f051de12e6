/*
 * Builds list cells for TimerSnippetDataType8 items, each wrapping a new TimerSnippetType8 that
 * reports countdown ends to this renderer's listener. The same view fills all three
 * WindowAwareViewHolder arguments, since it implements DataBindable, ViewRenderer and
 * LifecycleStateListenerView.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type8

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class TimerSnippetType8ViewRenderer(
    val interaction: TimerSnippetType8.CountdownListener
) : GridRenderer<TimerSnippetDataType8>(
    TimerSnippetDataType8::class.java
)  {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<TimerSnippetDataType8> {
        val ctx =  parent.getContext()
        val view = TimerSnippetType8(ctx, interaction = interaction)
        return WindowAwareViewHolder(view, view, view)
    }
}
