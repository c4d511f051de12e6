/*
 * Creates and binds the type-14 image-text snippet for a recycler list. The interaction is passed
 * to the snippet's constructor, and the view fills the parent's width while its height wraps its
 * content. getAnimatedView points item animations at the root_container child. After the base
 * renderer has seen the payloads, bindPayloads applies each TogglePayload to the right-side toggle
 * without a full rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14

class ImageTextViewRendererType14(
    val interaction: ZImageTextSnippetType14.Interaction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType14>(ImageTextSnippetDataType14::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType14> {
        val view = ZImageTextSnippetType14(parent.context, interaction = interaction)
        view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        return SimpleViewHolder(view, view)
    }

    override fun getAnimatedView(view: View?): View? {
        // Returns null when the view is null or has no child with the root_container id.
        return view?.findViewById(R.id.root_container)
    }

    override fun bindPayloads(
        item: ImageTextSnippetDataType14,
        holder: DataViewHolder<ImageTextSnippetDataType14>?,
        payloads: MutableList<Any>,
    ) {
        super.bindPayloads(item, holder, payloads)

        for (payload in payloads) {
            // The cast is repeated for each payload, and a null holder or another view type skips
            // only that payload.
            val snippet = holder?.itemView as? ZImageTextSnippetType14 ?: continue
            when (payload) {
                is TogglePayload -> {
                    // The new state is also written into the bound data, so currentData matches
                    // what the toggle shows.
                    snippet.currentData?.rightToggleButton?.isSelected = payload.state
                    ToggleButtonHelper.updateToggleState(
                        snippet.rightAction,
                        payload.state,
                        snippet.currentData?.rightToggleButton?.toggleType ?: "",
                    )
                }
            }
        }
    }
}
