/*
 * Renders TipsSnippetDataType2 rows and supports partial text updates. An UpdatePayload rewrites
 * the subtitle and right title in both the view's data and its text views, without a full bind.
 * The base SnippetRenderer handles the payloads first.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType2

class TipsSnippetViewRendererType2(
    val snippetConfig: TipsSnippetType2.TipsSnippetType2Interaction? = null
) : SnippetRenderer<TipsSnippetDataType2>(TipsSnippetDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TipsSnippetDataType2> {
        val layout = TipsSnippetType2(parent.context, null, 0, snippetConfig)
        return DataViewHolder(layout, layout)
    }

    override fun bindPayloads(
        item: TipsSnippetDataType2,
        holder: DataViewHolder<TipsSnippetDataType2>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // A null holder or an itemView that is not TipsSnippetType2 stops after the base handling.
        val layout = holder?.itemView as? TipsSnippetType2 ?: return

        payloads.forEach { data ->
            if (data is UpdatePayload) {
                // Data and views are both changed, keeping them in step. Null strings are written
                // through as null, and each null-safe chain skips a missing part.
                layout.data?.rightContainer?.titleData?.text = data.rightTitleText
                layout.data?.subtitleData?.text = data.subtitleText
                layout.subtitleView?.text = data.subtitleText
                layout.rightTitleView?.text = data.rightTitleText
            }
        }
    }

    data class UpdatePayload(
        val rightTitleText: String?,
        val subtitleText: String?
    )
}
