/*
 * Supplies list cells for V2ImageTextSnippetDataType23. Each holder wraps a
 * ZV2ImageTextSnippetType23 with the interaction and is sized by a width ratio. The renderer also
 * points the base class at one child view through getAnimatedView.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ZV2ImageTextSnippetType23

class V2ImageTextType23Renderer(
    val interaction: V2ImageTextSnippetInteraction,
    columnSpan: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType23>(V2ImageTextSnippetDataType23::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType23> {
        val view = ZV2ImageTextSnippetType23(
            parent.context,
            interaction = interaction
        )
        // Width follows the items_per_screen_v2_image_text_type_23 dimension and columnSpan.
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_v2_image_text_type_23,
            columnSpan
        )
        return DataViewHolder(view, view)
    }

    /**
     * Returns the dish_stepper child, or null when the view is null or has no child with that id.
     */
    override fun getAnimatedView(view: View?): View? {
        return view?.findViewById(R.id.dish_stepper)
    }
}
