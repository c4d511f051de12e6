/*
 * Creates a TransactionsTabLayout for each TransactionTabsData holder, using one shared
 * TransactionTabInteraction and the superclass's default span, since none is passed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionsTabLayout

class TransactionTabsRenderer(
    private val interaction: TransactionsTabLayout.TransactionTabInteraction,
) : SnippetRenderer<TransactionTabsData>(TransactionTabsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TransactionTabsData> {
        val context = parent.context
        val snippet = TransactionsTabLayout(context, interaction = interaction)
        // Params are set before the view is wrapped, giving each tab layout full parent width and
        // content height.
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return DataViewHolder(snippet, snippet)
    }
}
