/*
 * Builds recycler view holders for the type 11 image-text snippet. createViewHolder makes an
 * ImageTextSnippetType11View wired to the interaction given to the renderer, sizes its width,
 * installs an outline provider, and passes the view as both arguments of a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11View

/**
 * viewType defaults to 1 and is handed to SnippetRenderer together with the data class.
 */
class ImageTextSnippetType11ViewRenderer(
    private val interaction: ImageTextSnippetInteraction,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType11>(
    ImageTextSnippetDataType11::class.java, viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType11> {
        val view = ImageTextSnippetType11View(
            ctx = parent.context,
            interaction = interaction
        )
        // Width comes from the per-screen item count dimension and columnSpan, the same way as
        // the type 6, 7 and 45 renderers.
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_image_text_type_11,
            columnSpan
        )
        // Android uses the view outline for its shadow and, when clipping to outline is on, for
        // clipping; every holder made here gets a new ImageTextSnippetOutlineProvider.
        view.outlineProvider = ImageTextSnippetOutlineProvider()
        return DataViewHolder(view, view)
    }
}
