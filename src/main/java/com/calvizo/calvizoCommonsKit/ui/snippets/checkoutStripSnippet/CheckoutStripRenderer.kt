/*
 * Builds checkout strip items for a RecyclerView. Each new holder wraps a fresh CheckoutStripView
 * made from the parent's context and this renderer's interaction. The view is passed to
 * DataViewHolder twice: once as the item view and once as its DataBindable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CheckoutStripRenderer(
    private val interaction: CheckoutStripInteraction?
) : SnippetRenderer<CheckoutStripSnippetData>(CheckoutStripSnippetData::class.java){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckoutStripSnippetData> {
        return CheckoutStripView(parent.context, interaction = interaction).run { DataViewHolder(this, this) }
    }
}
