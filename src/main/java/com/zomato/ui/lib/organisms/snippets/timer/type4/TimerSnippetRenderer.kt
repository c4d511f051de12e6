/*
 * Builds the grid row view for TimerSnippetDataType4 items. Each new TimerSnippetType4 gets the
 * shared interaction and the owner's lifecycle. The same view fills all three
 * WindowAwareViewHolder arguments, since it implements DataBindable and ViewRenderer itself.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class TimerSnippetRenderer(
    val interaction: TimerSnippetInteraction,
    val lifecycleOwner: LifecycleOwner?
    ) : GridRenderer<TimerSnippetDataType4>(TimerSnippetDataType4::class.java) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<TimerSnippetDataType4> {
        val timerSnippetType4 = TimerSnippetType4(parent.context, interaction = interaction)
        // This is set before the holder exists, so the view's first attach to a window can
        // register it as a lifecycle observer.
        timerSnippetType4.parentLifeCycleOwner = lifecycleOwner
        return WindowAwareViewHolder(timerSnippetType4,timerSnippetType4,timerSnippetType4)
    }
}
