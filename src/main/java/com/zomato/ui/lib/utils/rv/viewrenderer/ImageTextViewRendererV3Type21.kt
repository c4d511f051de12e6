/*
 * Creates V3ImageTextSnippetType21 views for the list, sizes each one's width from a dimension
 * ratio resource, and attaches the listener given to the renderer; spanSize defaults to 2.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetType21

class ImageTextViewRendererV3Type21 : SnippetRenderer<V3ImageTextSnippetDataType21> {

    /**
     * Kept only to hand to each created view, so a null value is passed on to the views as null.
     */
    private val interaction: V3ImageTextSnippetType21.InteractionListener?


    @JvmOverloads
    constructor(interaction: V3ImageTextSnippetType21.InteractionListener? = null, spanSize: Int = 2) : super(
        V3ImageTextSnippetDataType21::class.java,
        spanSize
    ) {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType21> {

        val context = parent.context
        val v3ImageText = V3ImageTextSnippetType21(context).apply {
            // Width is applied only when the view is created, not on each bind, so changing how
            // wide these items are means changing the ratio resource.
            ViewLayoutUtils.applyWidthRatio(
                view = this,
                ratioRes = R.dimen.items_per_screen_image_text_v3_type_21,
                type = columnSpan
            )
            // The qualified this is needed because inside apply a bare interaction resolves to the
            // view's own property, which would then be assigned to itself.
            interaction = this@ImageTextViewRendererV3Type21.interaction
        }
        return DataViewHolder(v3ImageText)
    }
}
