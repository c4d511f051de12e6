/*
 * Shows ChatMediaInputFieldData rows as ChatMediaInputField snippets built with the given
 * interaction and an optional LifecycleOwner. On a partial rebind it runs SnippetRenderer's
 * payload handling first, then maps each of its two marker payloads to a single method call on the
 * field.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ChatMediaInputRenderer(
    val interaction: ChatMediaInputField.ChatMediaInputFieldInteraction,
    val lifecycleOwner: LifecycleOwner?
) : SnippetRenderer<ChatMediaInputFieldData>(ChatMediaInputFieldData::class.java) {

    sealed class ChatMediaInputPayload {
        /**
         * ReleaseFieldPayload is handled by calling updateMediaFiles, and ActivateFieldPayload by
         * calling updateErrorText, as shown in bindPayloads.
         */
        object ReleaseFieldPayload : ChatMediaInputPayload()
        object ActivateFieldPayload : ChatMediaInputPayload()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatMediaInputFieldData> {
        // lifecycleOwner may be null and is passed through unchanged.
        val chatMediaInputFieldSnippetType2 = ChatMediaInputField(
            parent.context,
            null, 0, 0, interaction,
            lifecycleOwner
        )
        // The field serves as both the item view and the data receiver.
        return DataViewHolder(
            chatMediaInputFieldSnippetType2,
            chatMediaInputFieldSnippetType2
        )
    }

    override fun bindPayloads(item: ChatMediaInputFieldData, holder: DataViewHolder<ChatMediaInputFieldData>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            val itemView = holder?.itemView
            when (payload) {
                is ChatMediaInputPayload.ReleaseFieldPayload -> {
                    (itemView as? ChatMediaInputField)?.updateMediaFiles()
                }

                is ChatMediaInputPayload.ActivateFieldPayload -> {
                    (itemView as? ChatMediaInputField)?.updateErrorText()
                }
            }
        }
    }
}
