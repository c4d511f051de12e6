/*
 * Renders ZV2ImageTextSnippetDataType24 items with V2ImageTextSnippetViewType24 views, with no
 * listeners and no payload handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetViewType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24

class V2ImageTextSnippetType24VR : SnippetRenderer<ZV2ImageTextSnippetDataType24>(ZV2ImageTextSnippetDataType24::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType24> {
        // The view is built from the parent's context alone and serves as both arguments of
        // DataViewHolder; no layout params are set here.
        val snippet: V2ImageTextSnippetViewType24 = V2ImageTextSnippetViewType24(parent.context)
        return DataViewHolder(snippet, snippet)
    }
}
