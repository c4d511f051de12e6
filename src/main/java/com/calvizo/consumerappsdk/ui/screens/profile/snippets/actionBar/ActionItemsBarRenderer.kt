package com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * The listener may be null, in which case item taps do nothing.
 */
class ActionItemsBarRenderer(
    val clickListener: ActionItemsBarVH.OnActionClickListener?
) : SnippetRenderer<ActionItemsBarData>(ActionItemsBarData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // The same view serves as both the item view and its data binder.
        val viewHolder = ActionItemsBarVH(context, listener = clickListener)
        return DataViewHolder(viewHolder, viewHolder)
    }
}
