/*
 * Renders ZRadioButton3Data items as ZRadioButtonSnippetType3 views, each wrapped in a
 * DataViewHolder and sharing one interaction. bindPayloads lets a partial update flip only the
 * checked state, without a full rebind.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButtonSnippetType3
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZRadioButton3VR(
    val interaction: ZRadioButtonSnippetType3.RadioButtonSnippet3Interaction
) :
    SnippetRenderer<ZRadioButton3Data>(ZRadioButton3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZRadioButton3Data> {
        return DataViewHolder(
            ZRadioButtonSnippetType3(
                parent.context,
                interaction = interaction
            )
        )
    }

    override fun bindPayloads(
        data: ZRadioButton3Data,
        holder: DataViewHolder<ZRadioButton3Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)

        // If the item view is not a type-3 snippet, the safe cast gives null and the payloads are
        // ignored.
        val radioButtonType3 = holder?.itemView as? ZRadioButtonSnippetType3
        radioButtonType3?.let {
            // Payloads apply in order, so the last one wins: [Payload(true), Payload(false)]
            // leaves the button unchecked. Payloads of other types are skipped here.
            payloads.forEach { payload ->
                if (payload is ZRadioButton3Payload) {
                    with(radioButtonType3.radioButton) {
                        // The listener is detached so that setting isChecked in code does not fire
                        // the snippet's own change handler. It is reattached afterwards so that
                        // user taps are still reported.
                        setOnCheckedChangeListener(null)
                        // The data flag changes along with the view, so a later full bind shows
                        // the same state.
                        radioButtonType3.radioData?.isSelected = payload.checked
                        isChecked = payload.checked
                        setOnCheckedChangeListener(radioButtonType3.onCheckedChangeListener)
                    }
                }
            }
        }
    }

    class ZRadioButton3Payload(
        val checked: Boolean
    )
}
