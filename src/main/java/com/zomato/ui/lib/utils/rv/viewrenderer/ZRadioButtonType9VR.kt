/*
 * Renders ZRadioButton9Data rows and updates selection and loader state in place from payloads.
 * createViewHolder builds a ZRadioSnippetType9 with the optional RadioSnippetListener.
 * bindPayloads runs the base handling, then writes each payload's flag into the view's currentData
 * and calls the view's matching refresh method.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioSnippetListener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.UpdateRadioButtonSelectionStatus
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioSnippetType9

class ZRadioButtonType9VR(
    val interaction: RadioSnippetListener? = null,
) : SnippetRenderer<ZRadioButton9Data>(ZRadioButton9Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZRadioButton9Data> {
        val config: ZRadioSnippetType9 =
            ZRadioSnippetType9(parent.context, interaction = interaction)

        return DataViewHolder(config)
    }

    override fun bindPayloads(
        item: ZRadioButton9Data,
        holder: DataViewHolder<ZRadioButton9Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are handled in order, so a batch that carries both kinds updates both selection
        // and loader; unknown payloads fall through the when.
        payloads.forEach { payload ->

            when (payload) {
                is UpdateRadioButtonSelectionStatus -> {
                    (holder?.itemView as? ZRadioSnippetType9).apply {
                        this?.currentData?.isSelected = payload.isSelected
                        this?.updateRadioButton()
                    }
                }

                is LoadingStatePayload -> {
                    (holder?.itemView as? ZRadioSnippetType9).apply {
                        this?.currentData?.shouldShowLoader = payload.shouldShowLoader
                        this?.updateLoader()
                    }
                }
            }
        }
    }

}
