package com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * The listener may be null, in which case item taps do nothing.
 */
class ActionItemsBarRenderer(
    val clickListener: ActionItemsBarVH.OnActionClickListener?
) : SnippetRenderer<ActionItemsBarData>(ActionItemsBarData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ActionItemsBarData> {
        val context = parent.context
        // The same view serves as both the item view and its data binder; it also takes null data,
        // so it binds the renderer's non-null items as they are.
        val viewHolder = ActionItemsBarVH(context, listener = clickListener)
        @Suppress("UNCHECKED_CAST")
        return DataViewHolder(viewHolder, viewHolder) as DataViewHolder<ActionItemsBarData>
    }
}
