/*
 * Creates ZTextSnippetType15 views for TextSnippetType15Data items and forwards loading-state
 * payloads to them. createViewHolder sets full-width, content-height layout params and shares the
 * optional interaction. bindPayloads runs the base handling first, then passes each
 * LoadingStatePayload to the view's updateLoadingState.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15

class ZtextSnippetType15VR(
    val interaction: ZTextSnippetType15.Interaction? = null,
    span: Int = 1
) : SnippetRenderer<TextSnippetType15Data>(TextSnippetType15Data::class.java, span) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType15Data> {
        val view = ZTextSnippetType15(parent.context, interaction = interaction)
        // These are ConstraintLayout.LayoutParams, not the plain ViewGroup ones used by the other
        // renderers here.
        view.layoutParams=ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(item: TextSnippetType15Data, holder: DataViewHolder<TextSnippetType15Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        val foreignHolder = holder?.itemView
        // A null holder, or an itemView of a different type, skips the payload loop entirely.
        when (foreignHolder) {
            is ZTextSnippetType15 -> {
                payloads.forEach {
                    // Payloads apply in list order, so the last LoadingStatePayload sets the final
                    // state. Other payloads are ignored.
                    when (it) {
                        is LoadingStatePayload -> {
                            foreignHolder.updateLoadingState(it)
                        }
                    }
                }
            }
        }
    }
}
