/*
 * Supplies the renderer that turns ReferralStickySnippetData items into ReferralStickySnippetView
 * rows in a recycler list.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.referralStickySnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ReferralStickySnippetVR(
    interaction: ReferralStickySnippetView.Interaction? = null
) : SnippetRenderer<ReferralStickySnippetData>(ReferralStickySnippetData::class.java) {
    /**
     * Each holder gets a new view, passed twice because it is both the item view and the
     * DataBindable that receives setData.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ReferralStickySnippetData> {
        val context = parent.context
        val view = ReferralStickySnippetView(context)
        return DataViewHolder(view, view)
    }
}
