/*
 * Renders ImageTextSnippetDataType4 items as ZImageTextSnippetType4 cards. Each card's width is a
 * fraction of the screen, taken from the type-4 items-per-screen dimen scaled by columnSpan.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextType4Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ZImageTextSnippetType4

/**
 * The listener is given to each view at construction, not set afterwards.
 */
class ImageTextSnippetType4ViewRenderer(
    val interaction: ImageTextType4Listener,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType4>(ImageTextSnippetDataType4::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType4> {
        // Every card made here gets the same listener instance.
        val view = ZImageTextSnippetType4(parent.context, interactionListener = interaction)
        // Card width follows the type-4 items-per-screen dimen times columnSpan.
        ViewLayoutUtils.applyWidthRatio(
            view, R.dimen.items_per_screen_image_text_type_4, columnSpan
        )
        // The card is passed as both arguments of the holder.
        return DataViewHolder(view, view)
    }
}
