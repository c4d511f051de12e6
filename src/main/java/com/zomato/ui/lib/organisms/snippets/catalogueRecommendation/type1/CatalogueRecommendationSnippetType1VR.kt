/*
 * Creates and updates list rows for ZCatalogueRecommendationSnippetType1 items, with a span count
 * of 2 unless told otherwise. createViewHolder builds a snippet view that shares the renderer's
 * interaction and uses that view as both the holder's view and its binder. bindPayloads lets
 * partial updates switch the stepper without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CatalogueRecommendationSnippetType1VR(
    val interaction: CatalogueRecommendationSnippetType1VH.CatalogueRecommendationInteraction? = null,
    spanCount: Int = 2
) : SnippetRenderer<ZCatalogueRecommendationSnippetType1>(ZCatalogueRecommendationSnippetType1::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCatalogueRecommendationSnippetType1> {
        val snippetView = CatalogueRecommendationSnippetType1VH(parent.context, interaction = interaction)
        snippetView.inflate2 { DefaultValueProvider(3)() }
        return SimpleViewHolder(snippetView, snippetView)
    }

    override fun bindPayloads(
        item: ZCatalogueRecommendationSnippetType1,
        holder: DataViewHolder<ZCatalogueRecommendationSnippetType1>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // An EnableStepper payload switches the snippet's stepper on or off
        payloads.forEach { payload ->
            if (payload is EnableStepper) {
                // This cast relies on createViewHolder having made the snippet view the itemView;
                // any other holder is skipped silently.
                val vh = holder?.itemView as? CatalogueRecommendationSnippetType1VH
                if (vh != null) {
                    // Payloads are applied in list order, so with both true and false in one batch
                    // the last one decides the stepper's final state.
                    when (payload.enable) {
                        true -> vh.stepper?.activate()
                        else -> vh.stepper?.deactivate()
                    }
                }
            }
        }
    }
}
