/*
 * Registers the type-42 card with the recycler list: each new holder gets a fresh
 * ZV3ImageTextSnippetType42 wired to the one shared listener and sized by a width ratio.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class ZV3ImageTextViewRendererType42(
    @JvmField val interactionListener: ZV3ImageTextSnippetType42Listener? = null,
    columnSpan: Int=1
) : SnippetRenderer<ZV3ImageTextSnippetDataType42>(ZV3ImageTextSnippetDataType42::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType42> {
        val context = parent.context
        val snippetView = ZV3ImageTextSnippetType42(context, interaction = interactionListener)
        // The width comes from the items-per-screen dimen together with columnSpan, which defaults
        // to 1.
        snippetView.applyWidthRatio(R.dimen.items_per_screen_image_text_v3_type_42, columnSpan)
        return DataViewHolder(snippetView, snippetView)
    }

}
