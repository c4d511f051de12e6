/*
 * Inflates chat_input_text into a ChatInputTextViewHolder and sets up its EditText from
 * ChatInputTextViewData on each full bind. Line settings, hint, enabled state and text are always
 * written, so a recycled holder keeps nothing from its previous item. RefreshInputPayload only
 * reruns the holder's showError.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatInputTextViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class ChatInputTextRenderer(
    val interaction: ChatInputTextViewHolder.InputInteractionListener
) : BaseRenderer<ChatInputTextViewData, ChatInputTextViewHolder>(ChatInputTextViewData::class.java) {

    sealed class ChatInputTextPayload {
        object RefreshInputPayload : ChatInputTextPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ChatInputTextViewHolder {

        return ChatInputTextViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.chat_input_text, parent, false),
            interaction
        )
    }

    override fun bind(item: ChatInputTextViewData, viewHolder: ChatInputTextViewHolder?) {
        super.bind(item, viewHolder)


        viewHolder?.let { holder ->
            holder.currentData = item

            val inputType = item.inputType
            val editText = holder.inputField
            if (inputType != null)
                // If inputType is null, the field falls back to the "text" input type.
                ChatViewUtils.applyInputType(editText, inputType)
            else
                ChatViewUtils.applyInputType(editText, "text")

            // Reset before the line settings, because the holder may be recycled from a
            // single-line item.
            editText.isSingleLine = false
            item.minLines?.let {
                // setLines fixes both the minimum and maximum height, so maxLines below then
                // widens the maximum. For example, minLines 2 and maxLines 5 give two lines of
                // height, growing up to five.
                editText.isSingleLine = it.toInt() == 1
                editText.setLines(it.toInt())
            } ?: run {
                editText.setLines(1)
            }
            item.maxLines?.let {
                // This runs after minLines, so its isSingleLine wins: minLines 1 with maxLines 4
                // ends up multi-line. If maxLines is null, isSingleLine stays as minLines set it.
                editText.isSingleLine = it.toInt() == 1
                editText.maxLines = it.toInt()
            } ?: run {
                editText.maxLines = Integer.MAX_VALUE
            }

            // The size of 24 and the grey color are fixed here; only the text comes from
            // item.title.
            val titleData: ZTextData = ZTextData.create(
                size = 24,
                textData = item.title,
                color = R.color.sushi_grey_500
            )
            ViewUtils2.setTextData(holder.titleView, titleData)
            // A null or empty hint becomes "", which clears any hint from a recycled item.
            editText.hint = item.hint?.text?.takeIf { it.isNotEmpty() } ?: ""
            // A null isDisabled counts as enabled.
            editText.isEnabled = !(item.isDisabled ?: false)
            item.valueText?.text?.takeIf { !it.isBlank() }?.let {
                // Null or blank value text clears the field; otherwise the field is set to the
                // given text.
                editText.setText(it)
            } ?: editText.text?.clear()
            // showError runs on every full bind as well as for the refresh payload.
            holder.showError()
        }
    }

    override fun bindPayloads(item: ChatInputTextViewData, holder: ChatInputTextViewHolder?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is ChatInputTextPayload.RefreshInputPayload -> {
                    holder?.showError()
                }
            }
        }
    }

}
