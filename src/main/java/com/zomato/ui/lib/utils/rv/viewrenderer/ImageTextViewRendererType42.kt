/*
 * Renders ImageTextSnippetDataType42 items as ZImageTextSnippetType42 views that receive the
 * optional interaction, and applies a width ratio when each holder is created, so the width is set
 * once per holder rather than on every bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ZImageTextSnippetType42

class ImageTextViewRendererType42(
    val interaction: ImageTextSnippetInteraction? = null,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType42>(ImageTextSnippetDataType42::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType42> {
        val view = ZImageTextSnippetType42(parent.context, interaction = interaction)
        // The ratio comes from the items_per_screen_image_text_type_42 dimension together with the
        // renderer's columnSpan.
        ViewLayoutUtils.applyWidthRatio(view, R.dimen.items_per_screen_image_text_type_42, columnSpan)
        return DataViewHolder(view, view)
    }

}
