/*
 * Creates holders for TransactionItemData rows. Each one wraps a GiftCardTransactionItemView built
 * in code with the interaction config, not inflated from XML.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData

class TransactionItemVR(private val config: GiftCardTransactionItemView.GiftCardTransactionInteraction?): SnippetRenderer<TransactionItemData>(TransactionItemData::class.java) {
    /**
     * A new view is built for each holder, and the same config, which may be null, is shared by
     * all of them.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TransactionItemData> {
        val view = GiftCardTransactionItemView(
            parent.context,
            interaction = config
        )
        return DataViewHolder(view,view)
    }
}
