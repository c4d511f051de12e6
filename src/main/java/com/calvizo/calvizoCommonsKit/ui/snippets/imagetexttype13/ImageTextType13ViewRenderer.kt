/*
 * Builds and binds type 13 image-text snippets for a RecyclerView. Each new snippet fills the
 * parent's width, wraps its content's height, gets the shared interaction, and takes its width
 * from an items-per-screen dimen scaled by columnSpan. Binding sets the image dimensions first and
 * then defers to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imagetexttype13

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13

class ImageTextType13ViewRenderer(
    val interaction: ZImageTextSnippetType13.ImageTextSnippetType13Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType13>(
    ImageTextSnippetDataType13::class.java,
    columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType13> {
        val snippet = ZImageTextSnippetType13(parent.context)
        snippet.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        snippet.setInteraction(interaction)
        // Width comes from the items_per_screen_plan_widget_snippet_type_13 dimen together with
        // this renderer's columnSpan, so wider spans give a wider snippet.
        snippet.applyWidthRatio(
            R.dimen.items_per_screen_plan_widget_snippet_type_13,
            columnSpan
        )
        return SimpleViewHolder(snippet, snippet)
    }

    /**
     * When holder is null, only the base bind runs and the image dimensions are not set.
     */
    override fun bind(data: ImageTextSnippetDataType13, holder: DataViewHolder<ImageTextSnippetDataType13>?) {
        holder?.also {
            ViewStyleUtils.setImageDimension(data.imageData, data)
        }
        super.bind(data, holder)
    }
}
