/*
 * Creates a RecyclerView renderer that builds one BImageTextSnippetType5View per new holder and
 * gives each the same click listener. Each view fills the parent's width, wraps its height, and
 * then has its width set from a dimension resource and the column span.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BImageTextSnippetType5ViewRenderer(
    private val interaction: BImageTextSnippetType5ClickListener,
    dataType: Int = 1
) : SnippetRenderer<BImageTextSnippetType5Data>(BImageTextSnippetType5Data::class.java, dataType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BImageTextSnippetType5Data> {
        val view = BImageTextSnippetType5View(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            applyWidthRatio(
                ratioRes = R.dimen.items_per_screen_image_text_v2_type_10,
                span = columnSpan
            )
        }
        // The view is passed twice, as the holder's item view and as the DataBindable that
        // receives setData.
        return SimpleViewHolder(view, view)
    }
}
