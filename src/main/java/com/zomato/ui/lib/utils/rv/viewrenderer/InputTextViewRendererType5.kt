/*
 * Shows InputTextSnippetType5Data rows as ZInputTextType5 views and applies small updates to a
 * visible row from RecyclerView payloads, so the whole row does not need to rebind.
 * createViewHolder builds the view with the optional listener. bindPayloads runs the base handling
 * first and then reads every payload in order. Each known payload type changes one child of the
 * item view. Payloads of any other type are ignored.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.ZInputTextType5

class InputTextViewRendererType5(
    private val interaction: ZInputTextType5.InteractionListener? = null
) : SnippetRenderer<InputTextSnippetType5Data>(
    clazz = InputTextSnippetType5Data::class.java
) {
    override fun bindPayloads(
        item: InputTextSnippetType5Data,
        holder: DataViewHolder<InputTextSnippetType5Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are applied in list order, so if one batch holds two EnabledFlag payloads, the
        // last one decides the loader's visibility.
        payloads.forEach { payload ->
            when (payload) {
                is EnabledFlag -> {
                    // If the holder is null or its item view is not a ZInputTextType5, the payload
                    // is skipped without any error.
                    holder?.itemView?.let { it as? ZInputTextType5 }?.apply {
                        if (payload.enabled) {
                            progressLoader.visibility = View.VISIBLE
                        } else {
                            // GONE rather than INVISIBLE, so the hidden loader takes no layout
                            // space.
                            progressLoader.visibility = View.GONE
                        }
                    }
                }
                is FlagHolder -> {
                    holder?.itemView?.let { it as? ZInputTextType5 }?.apply {
                        if (payload.enabled) {
                            subtitleView.visibility = View.VISIBLE
                        } else {
                            // The subtitle collapses fully when the flag is false, so the row's
                            // height can change.
                            subtitleView.visibility = View.GONE
                        }
                    }
                }
                is ClearEditTextFocus -> {
                    holder?.itemView?.let { it as? ZInputTextType5 }?.apply {
                        otpEditText.clearFocus()
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InputTextSnippetType5Data> {
        // The listener may be null, and it is handed to the view as is.
        val zInputTextType5 = ZInputTextType5(parent.context, interaction = interaction)
        return DataViewHolder(zInputTextType5, zInputTextType5)
    }
}
