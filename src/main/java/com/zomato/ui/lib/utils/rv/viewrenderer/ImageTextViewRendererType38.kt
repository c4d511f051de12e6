/*
 * Renders ImageTextSnippetDataType38 items by creating a ZImageTextSnippetType38 with the optional
 * interaction passed to its constructor, and exposes its dish_stepper child as the renderer's
 * animated view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ZImageTextSnippetType38

class ImageTextViewRendererType38(
    val interaction: ZImageTextSnippetType38.Interaction? = null,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType38>(ImageTextSnippetDataType38::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType38> {
        val view = ZImageTextSnippetType38(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    /**
     * Returns null when view is null or has no child with the id dish_stepper.
     */
    override fun getAnimatedView(view: View?): View? {
        return view?.findViewById(R.id.dish_stepper)
    }

}
