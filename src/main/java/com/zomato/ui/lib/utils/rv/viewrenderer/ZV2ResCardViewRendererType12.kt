/*
 * Grid renderer for ZV2ResCardData12. Each holder wraps a new full-width, content-height
 * ZV2ResCardType12 in an AttachmentRenderer, which is returned as the AbstractDataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type6.AttachmentRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12

class ZV2ResCardViewRendererType12(
    val interaction: ZV2ResCardType12.ResCardInteractionListener? = null
) : GridRenderer<ZV2ResCardData12>(ZV2ResCardData12::class.java) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<ZV2ResCardData12> {
        // Unlike the SnippetRenderer-based renderers, this returns an AttachmentRenderer holding
        // the view and a fixed 8, not a DataViewHolder.
        return AttachmentRenderer<ZV2ResCardData12>(
            ZV2ResCardType12(parent.context, interaction = interaction).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            },
            8
        )
    }
}
