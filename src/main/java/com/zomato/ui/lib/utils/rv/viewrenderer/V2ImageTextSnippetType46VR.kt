/*
 * Builds item views for V2ImageTextSnippetDataType46 by creating a ZV2ImageTextSnippetType46 that
 * receives the optional config listener and has its width set before wrapping. colSpan is handed
 * to SnippetRenderer, and createViewHolder reads it back as columnSpan to size each snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.ZV2ImageTextSnippetType46

class V2ImageTextSnippetType46VR(
    colSpan: Int = 1,
    val config: V2ImageTextSnippetType46Listener? = null
) : SnippetRenderer<V2ImageTextSnippetDataType46>(V2ImageTextSnippetDataType46::class.java, colSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType46> {
        val snippet = ZV2ImageTextSnippetType46(parent.context, interaction = config)
        // Width is fixed here, before the holder exists, from the type-46 items-per-screen dimen
        // together with columnSpan.
        ViewLayoutUtils.applyWidthRatio(
            view = snippet,
            widthDimen = R.dimen.items_per_screen_image_text_v2_type_46,
            columnSpan = columnSpan
        )

        // The one snippet view fills both DataViewHolder arguments.
        return DataViewHolder(snippet, snippet)
    }
}
