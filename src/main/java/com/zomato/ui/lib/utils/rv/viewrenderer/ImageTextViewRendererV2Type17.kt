/*
 * Creates holders for V2ImageTextSnippetDataType17 items. Each holder wraps a
 * ZV2ImageTextSnippetType17 that is sized by width ratio and wired to the renderer's click
 * listener. After the base payload handling, a partial update carrying a full
 * V2ImageTextSnippetDataType17 is pushed into the view through its setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType17

class ImageTextViewRendererV2Type17(
    val interaction: ZV2ImageTextSnippetType17.ItemClickListener? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType17>(V2ImageTextSnippetDataType17::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType17> {
        val view = ZV2ImageTextSnippetType17(parent.context, itemClickListener = interaction)
        // The ratio combines the type-17 items-per-screen dimension with columnSpan and is applied
        // once, when the holder is created.
        ViewLayoutUtils.applyWidthRatio(view, R.dimen.items_per_screen_v2_image_text_snippet_type_17, columnSpan)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(data: V2ImageTextSnippetDataType17, holder: DataViewHolder<V2ImageTextSnippetDataType17>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        // Only payloads of the item's data type are applied. If the item view is not a
        // ZV2ImageTextSnippetType17, the cast gives null and nothing happens.
        payloads.forEach { payload ->
            when (payload) {
                is V2ImageTextSnippetDataType17 -> {
                    ((holder as? DataViewHolder<*>)?.itemView as? ZV2ImageTextSnippetType17)?.setData(payload)
                }
                else -> {}
            }
        }
    }
}
