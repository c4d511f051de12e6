/*
 * Builds holders for V2ImageTextSnippetDataType15 items and lets a partial update carry a whole
 * new data object. createViewHolder wraps a new ZV2ImageTextSnippetType15 that shares the
 * renderer's interaction. After the base handling, bindPayloads rebinds the holder with any
 * payload of the item's own data type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ZV2ImageTextSnippetType15

class ImageTextViewRendererV2Type15(
    val interaction: ImageTextInteraction? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType15>(V2ImageTextSnippetDataType15::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType15> {
        val view = ZV2ImageTextSnippetType15(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(data: V2ImageTextSnippetDataType15, holder: DataViewHolder<V2ImageTextSnippetDataType15>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        // Payloads are applied in list order, so if several data objects arrive in one call, the
        // last one is what the view shows. Payloads of any other type are ignored here.
        payloads.forEach { payload ->
            when (payload) {
                is V2ImageTextSnippetDataType15 -> {
                    holder?.setData(payload)
                }
                else -> {
                }
            }
        }
    }
}
