/*
 * Creates type 1 restaurant cards that span the full width and wrap their height, with the snippet
 * interaction attached to each one. On partial rebinds, after base payload handling, any
 * ResCardDataInterface payload refreshes the card's right action toggle through
 * ToggleButtonHelper. Every other payload is ignored.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.type1.ZRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class RestaurantCardType1ViewRenderer(val interaction: SnippetInteraction) :
    SnippetRenderer<SimpleRestaurantCardType1>(SimpleRestaurantCardType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SimpleRestaurantCardType1> {
        val view = ZRestaurantCardType1(parent.context)
        view.setInteraction(interaction)
        // Fixed params are set here instead of a width ratio, so each card takes the full parent
        // width and only its content's height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        data: SimpleRestaurantCardType1,
        holder: DataViewHolder<SimpleRestaurantCardType1>?,
        payloads: MutableList<Any>
    ) {
        val view = holder?.itemView
        super.bindPayloads(data, holder, payloads)
        // Payloads are handled in order, so with several matching payloads the last one sets the
        // final toggle state.
        for (payload in payloads) {
            if (payload is ResCardDataInterface) {
                (view as? ZRestaurantCardType1)?.let {
                    // The toggle is reached through cardViewHelper. A null rightToggleButton gives
                    // selected = false and the empty-string type.
                    ToggleButtonHelper.updateToggleState(
                        it.cardViewHelper.views.rightAction,
                        payload.rightToggleButton?.isSelected == true,
                        payload.rightToggleButton?.toggleType ?: ""
                    )
                }
            }
        }
    }
}
