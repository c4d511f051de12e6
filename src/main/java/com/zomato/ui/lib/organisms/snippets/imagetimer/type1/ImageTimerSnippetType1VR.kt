package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds ImageTimerSnippetType1 rows for a RecyclerView. The interaction, which may be null, is
 * passed to every view this renderer creates.
 */
class ImageTimerSnippetType1VR(
    private val interaction: ImageTimerSnippetType1.Interaction? = null
) : SnippetRenderer<ImageTimerSnippetType1Data>(ImageTimerSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTimerSnippetType1Data> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return ImageTimerSnippetType1(parent.context, interaction = interaction).let {
            DataViewHolder(it, it)
        }
    }
}
