/*
 * Renders TextFieldSnippetType6Data items in a RecyclerView, creating a ZTextFieldSnippetType6 per
 * holder and handing it the renderer's optional interaction. bindPayloads first runs the base
 * handling, then applies each text-update payload to the already bound view.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type6

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextFieldSnippetType6VR(
    val payload: ZTextFieldType6Interaction? = null
) : SnippetRenderer<TextFieldSnippetType6Data>(TextFieldSnippetType6Data::class.java) {
    // Partial-update payloads applied to an already bound snippet
    sealed class TextFieldPayload {
        data class UpdateInputFieldText(val text: String) : TextFieldPayload()
    }

    /**
     * Every holder gets the same interaction instance given to this renderer, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldSnippetType6Data> {
        return DataViewHolder(ZTextFieldSnippetType6(parent.context, interaction = payload))
    }

    override fun bindPayloads(item: TextFieldSnippetType6Data, holder: DataViewHolder<TextFieldSnippetType6Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // If the holder is null or its view is another type, the payloads are ignored.
        val zTextFieldSnippetType6 = holder?.itemView as? ZTextFieldSnippetType6
        zTextFieldSnippetType6?.apply {
            // Inside this lambda, payload means the list element, not the renderer's property.
            // Elements run in list order and other types are skipped, so two UpdateInputFieldText
            // entries give two appendNumberedLine calls, first to last.
            payloads.forEach { payload ->
                if (payload is TextFieldPayload.UpdateInputFieldText) {
                    appendNumberedLine(payload.text)
                }
            }
        }
    }
}
