/*
 * Builds ZV2ImageTextSnippetType76 views for V2ImageTextSnippetType76Data items. Each view is
 * passed to the width-ratio call with an items-per-screen dimension and the column span, and is
 * handed the renderer's optional interaction and lifecycle owner.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76

/**
 * lifecycleOwner follows a parameter that has a default but has none itself, so callers that skip
 * interaction must pass lifecycleOwner by name.
 */
class ImageTextType76Renderer(
    private val interaction: ZV2ImageTextSnippetType76.SnippetInteraction? = null,
    private val lifecycleOwner: LifecycleOwner?,
    columnSpan: Int = 1

    ) :
    SnippetRenderer<V2ImageTextSnippetType76Data>(clazz = V2ImageTextSnippetType76Data::class.java, columnSpan = columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType76Data> {
        val context = parent.context
        val snippet = ZV2ImageTextSnippetType76(context, interactionListener = interaction)
        ViewLayoutUtils.applyWidthRatio(
            snippet,
            R.dimen.items_per_screen_image_text_v2_type_76,
            columnSpan
        )

        // The interaction goes in both as the constructor's interactionListener and as this
        // property, while the lifecycle owner is only set here, after construction.
        snippet.interaction = interaction
        snippet.lifecycleOwner = lifecycleOwner

        return DataViewHolder(snippet, snippet)



    }

}
