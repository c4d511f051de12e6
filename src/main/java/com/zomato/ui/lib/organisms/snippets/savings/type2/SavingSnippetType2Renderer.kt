/*
 * Supplies ZSavingSnippetType2 as the view for SavingSnippetDataType2 items in a recycler list,
 * with the span given by columnSpan. Every view it creates shares the one interaction passed in
 * here.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class SavingSnippetType2Renderer(val interaction: ZSavingSnippetType2.Interaction,columnSpan:Int = 1) : SnippetRenderer<SavingSnippetDataType2>(SavingSnippetDataType2::class.java,columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SavingSnippetDataType2> {
        val context = parent.context
        val view = ZSavingSnippetType2(
            context,
            interaction = interaction
        )
        // The snippet is passed as both arguments because it is the item view and also implements
        // DataBindable for this data type.
        return DataViewHolder(view, view)
    }
}
