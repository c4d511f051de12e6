/*
 * Builds recycler view holders for ZAccordionSnippetDataType3 items; each holder wraps a new
 * ZAccordionSnippetType3 that receives the renderer's optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetType3

class AccordionSnippetVRType3(
    val interactionProvider: ZAccordionSnippetType3.Interaction? = null
) : SnippetRenderer<ZAccordionSnippetDataType3>(
    ZAccordionSnippetDataType3::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZAccordionSnippetDataType3> {
        // interactionProvider may be null and is passed as the view's interaction parameter.
        val view = ZAccordionSnippetType3(parent.context, interaction = interactionProvider)
        // Here the view is the holder's only constructor argument.
        return DataViewHolder(view)
    }
}
