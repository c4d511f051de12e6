/*
 * Shows ChatDateRangePickerViewData rows as ChatDateRangePicker snippets wired to the given
 * DateRangeListener. On a partial rebind it runs SnippetRenderer's payload handling first and then
 * acts on its own two marker payloads.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePicker
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ChatDateRangePickerRenderer(
    val interaction: ChatDateRangePicker.DateRangeListener
) : SnippetRenderer<ChatDateRangePickerViewData>(ChatDateRangePickerViewData::class.java) {

    /**
     * Singleton markers matched with is; a payload list may hold several, and they are applied in
     * order.
     */
    sealed class ChatDateRangePickerPayload {
        object ButtonRefreshPayload : ChatDateRangePickerPayload()
        object PickerResetPayload : ChatDateRangePickerPayload()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatDateRangePickerViewData> {
        val chatDateRangePickerSnippet = ChatDateRangePicker(
            parent.context,
            null,
            0,
            0,
            listener = interaction
        )
        // The picker is passed as both the item view and the data receiver.
        return DataViewHolder(chatDateRangePickerSnippet, chatDateRangePickerSnippet)
    }

    override fun bindPayloads(
        item: ChatDateRangePickerViewData,
        holder: DataViewHolder<ChatDateRangePickerViewData>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(
            item,
            holder, payloads)
        payloads.forEach { payload ->
            val itemView = holder?.itemView
            when (payload) {
                is ChatDateRangePickerPayload.ButtonRefreshPayload -> (itemView as? ChatDateRangePicker)?.let {
                    // Takes the button data from the picker's own viewData, not from item, so a
                    // null viewData sets null button data.
                    it.pickerButton.setData(it.viewData?.buttonData)
                }
                is ChatDateRangePickerPayload.PickerResetPayload -> (itemView as? ChatDateRangePicker)?.let {
                    // The reset payload only calls showErrorText here; nothing else in the picker
                    // is changed by this renderer.
                    it.showErrorText()
                }
            }
        }
    }
}
