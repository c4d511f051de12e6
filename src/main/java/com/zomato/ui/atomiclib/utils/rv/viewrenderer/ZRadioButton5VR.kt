/*
 * Renders ZRadioButton5Data items as ZRadioButtonSnippetType5 views inside a DataViewHolder,
 * passing each one the shared interaction. bindPayloads handles checked-state payloads the same
 * way as the type-3 renderer. It also refreshes the snippet's stroke style once the new state is
 * set.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZRadioButton5VR(
    val interaction: ZRadioButtonSnippetType5.Interaction
) :
    SnippetRenderer<ZRadioButton5Data>(ZRadioButton5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZRadioButton5Data> {
        return DataViewHolder(
            ZRadioButtonSnippetType5(
                parent.context,
                interaction = interaction
            )
        )
    }

    override fun bindPayloads(
        data: ZRadioButton5Data,
        holder: DataViewHolder<ZRadioButton5Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)

        // Nothing happens when the holder is null or its view is not a type-5 snippet.
        val radioButtonType5 = holder?.itemView as? ZRadioButtonSnippetType5
        radioButtonType5?.let {
            payloads.forEach { payload ->
                if (payload is ZRadioButton5Payload) {
                    with(radioButtonType5.radioButton) {
                        // The listener is removed while the state is set in code, so the snippet's
                        // handler does not run. The data's isSelected and the view's isChecked
                        // then stay in step.
                        setOnCheckedChangeListener(null)
                        radioButtonType5.data?.isSelected = payload.checked
                        isChecked = payload.checked
                        setOnCheckedChangeListener(radioButtonType5.checkedChangeListener)
                        // This runs last, after both the data flag and the checked state hold the
                        // new value.
                        radioButtonType5.updateStrokeStyle()
                    }
                }
            }
        }
    }

    class ZRadioButton5Payload(
        val checked: Boolean
    )
}
