/*
 * Creates view holders for TimelineDataType2 items. createViewHolder builds a TimelineType2VH that
 * receives the interaction passed to this renderer, so every holder it creates shares one
 * interaction. It sets the holder's layout params and wraps the same view in a DataViewHolder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2

class TimelineType2ViewRenderer(
    val interaction: TimelineType2VH.TimelineType2Interaction
) : SnippetRenderer<TimelineDataType2>(TimelineDataType2::class.java) {

    override fun createViewHolder(viewGroup: ViewGroup): DataViewHolder<TimelineDataType2> {
        val vh =
            TimelineType2VH(
                viewGroup.context,
                interaction = interaction
            ).apply {
                // The row takes the parent's full width, and its height follows its content.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        return DataViewHolder(vh, vh)
    }

}
