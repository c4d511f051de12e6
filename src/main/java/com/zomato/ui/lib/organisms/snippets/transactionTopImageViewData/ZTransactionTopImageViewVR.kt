/*
 * Turns ZTransactionTopImageViewData items into ZTransactionTopImageView rows for a recycler list
 * and handles partial rebinds. createViewHolder builds the view with the renderer's optional
 * interaction. bindPayloads first runs the base payload handling, then applies each
 * VisibilityPayload by showing or hiding the view's bottom button container without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZTransactionTopImageViewVR(private val interaction: ZTransactionTopImageViewInteractions? = null) :
    SnippetRenderer<ZTransactionTopImageViewData>(ZTransactionTopImageViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTransactionTopImageViewData> {
        val context = parent.context
        // Created with a null attribute set, zero default style and the renderer's interaction.
        // The same view is passed twice to DataViewHolder, so the item view and the bound view
        // are one object.
        val zTransactionTopImageView = ZTransactionTopImageView(context, null, 0, interaction)
        return DataViewHolder(zTransactionTopImageView, zTransactionTopImageView)
    }

    /**
     * Payloads a caller can send with an item change: VisibilityPayload(true) sets the bottom
     * button container to VISIBLE, and false sets it to GONE, so it takes no space.
     */
    sealed class ZTransactionTopImageViewPayload {
        class VisibilityPayload(val visible: Boolean) : ZTransactionTopImageViewPayload()
    }

    override fun bindPayloads(
        item: ZTransactionTopImageViewData,
        holder: DataViewHolder<ZTransactionTopImageViewData>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are applied in list order, so when two VisibilityPayloads arrive the last one
        // wins; other payload types and a null holder are skipped here.
        for (payload in payloads) {
            (payload as? ZTransactionTopImageViewPayload.VisibilityPayload)?.let { visibilityPayload ->
                holder
                    ?.let {
                        ((it.itemView) as? ZTransactionTopImageView)?.bindVisibilityPayload(
                            visibilityPayload
                        )
                    }
            }
        }
    }

    private fun ZTransactionTopImageView.bindVisibilityPayload(payload: ZTransactionTopImageViewPayload.VisibilityPayload) {
        if (payload.visible) {
            bottomButtonContainer.visibility = View.VISIBLE
        } else {
            bottomButtonContainer.visibility = View.GONE
        }
    }

}
