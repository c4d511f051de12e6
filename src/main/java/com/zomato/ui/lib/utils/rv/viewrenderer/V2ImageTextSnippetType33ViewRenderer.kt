/*
 * Creates type 33 snippet views, either fresh or taken from a shared registry of pre-created
 * instances when pooling is enabled. Each view gets full-width, wrap-content params and is then
 * width-scaled by a per-screen dimension and the column span, which defaults to 2. The registry's
 * instanceCount works as a shared cursor, advanced only when an instance is actually taken. bind
 * runs the base bind and then pushes the data to the holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.listItemOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.ZV2ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.ZV2ImageTextSnippetType33Registry

/**
 * pooled is nullable; only true enables pooling, and null behaves like false.
 */
class V2ImageTextSnippetType33ViewRenderer(
    val interaction: ZV2ImageTextSnippetType33.DataClickListener,
    columnSpan: Int = 2,
    val pooled : Boolean? = false
) : SnippetRenderer<V2ImageTextSnippetDataType33>(
    V2ImageTextSnippetDataType33::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType33> {
        var snippet : ZV2ImageTextSnippetType33? = null
        val context = parent.context
        if(pooled == true) {
            // Reuse the next pre-created snippet from the registry, if one is left
            try {
                // The cursor must lie below the list size. For example, with 3 instances and
                // instanceCount at 3, this is skipped and a new view is built.
                if (ZV2ImageTextSnippetType33Registry.instanceCount < ZV2ImageTextSnippetType33Registry.instances.size) {
                    snippet = listItemOrNull(
                        ZV2ImageTextSnippetType33Registry.instanceCount,
                        ZV2ImageTextSnippetType33Registry.instances
                    )
                    if (snippet != null) {
                        // The cursor moves only after a successful take, so a null result leaves
                        // it where it was.
                        ZV2ImageTextSnippetType33Registry.instanceCount++
                    }
                }
            }catch (e : ArrayIndexOutOfBoundsException){
                UiLibBridge.delegate?.logException(e)
            }
            if(snippet == null)
                snippet = ZV2ImageTextSnippetType33(context)
        } else {
            snippet = ZV2ImageTextSnippetType33(context)
        }
        // Both branches leave snippet non-null by this point, so the non-null assertion cannot
        // throw.
        snippet!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewLayoutUtils.applyWidthRatio(
            snippet,
            R.dimen.items_per_screen_image_text_v2_type_33,
            columnSpan
        )
        return DataViewHolder(snippet, snippet)
    }

    override fun bind(
        data: V2ImageTextSnippetDataType33,
        holder: DataViewHolder<V2ImageTextSnippetDataType33>?
    ) {
        super.bind(data, holder)
        // setData runs after the base bind. A null holder skips it.
        holder?.setData(data)
    }
}
