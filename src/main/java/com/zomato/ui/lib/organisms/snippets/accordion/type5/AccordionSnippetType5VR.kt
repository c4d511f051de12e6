package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

/**
 * columnSpan is passed on to SnippetRenderer, whose span count is what sizes each item.
 */
class AccordionSnippetType5VR(
    val interaction: ZAccordionSnippetType5.Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<AccordionSnippetDataType5>(AccordionSnippetDataType5::class.java, columnSpan) {

    /**
     * Each holder gets a new view that shares this renderer's interaction. Its width comes from
     * the items_per_screen_accordion_type_5 dimension together with the span count.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType5> =
        DataViewHolder(
            ZAccordionSnippetType5(
                parent.context,
                interaction = interaction
            ).apply {
                // Width follows the renderer's span count, set from the constructor argument
                applyWidthRatio(
                    ratioRes = R.dimen.items_per_screen_accordion_type_5,
                    span = this@AccordionSnippetType5VR.columnSpan
                )
            }
        )
}
