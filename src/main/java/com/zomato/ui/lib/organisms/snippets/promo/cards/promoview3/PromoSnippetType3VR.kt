/*
 * Registers PromoSnippetDataType3 rows with the recycler. It creates full-width
 * PromoSnippetType3VH views and handles loader-only payloads without a full rebind. A
 * PromoApplyData payload updates the held data and toggles either the progress view or the apply
 * button.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PromoSnippetType3VR(private val interaction: PromoSnippetType3VH.Interaction? = null) :
    SnippetRenderer<PromoSnippetDataType3>(PromoSnippetDataType3::class.java) {
    /**
     * The same view serves as the item view and the DataBindable. It is sized to match the parent
     * width and to wrap its content height.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PromoSnippetDataType3> {
        val view =
            PromoSnippetType3VH(parent.context, interaction = interaction)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        view.layoutParams = layoutParams
        return DataViewHolder<PromoSnippetDataType3>(view, view)
    }

    /**
     * Super runs first, then each payload is checked. Only PromoApplyData payloads get handled
     * here, and holders whose view is not PromoSnippetType3VH are skipped.
     */
    override fun bindPayloads(
        item: PromoSnippetDataType3,
        holder: DataViewHolder<PromoSnippetDataType3>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        for (payload in payloads) {
            if (payload is PromoApplyData) {
                val promoSnippetType3VH = holder?.itemView as? PromoSnippetType3VH ?: continue
                val showLoader = payload.showLoader
                // Writing the flag back to the held data keeps a later full bind in step with what
                // is shown.
                promoSnippetType3VH.data?.showLoader = showLoader
                // Only true shows progress. For example, a payload with showLoader null or false
                // hides the progress view and shows the apply button again.
                if (showLoader == true) {
                    promoSnippetType3VH.card?.showProgress()
                } else {
                    promoSnippetType3VH.card?.progressView?.visibility = View.GONE
                    promoSnippetType3VH.card?.applyButton?.visibility = View.VISIBLE
                }
            }
        }
    }
}
