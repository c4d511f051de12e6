/*
 * Creates ZFormSnippetType1 views for ZFormSnippetDataType1 items. Each view is built with the
 * renderer's form interaction and given full-width, wrap-height layout params. It is then wrapped
 * in a DataViewHolder that receives the view for both arguments. No span count is passed to the
 * base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormType1Interaction

class ZFormSnippetType1Renderer(private val interaction: ZFormType1Interaction) : SnippetRenderer<ZFormSnippetDataType1>(ZFormSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZFormSnippetDataType1> {
        // All form rows share the one interaction instance supplied when the renderer was
        // constructed.
        return ZFormSnippetType1(parent.context, interaction = interaction).let {
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            DataViewHolder(it, it)
        }
    }
}
