/*
 * Builds TextFieldType5Snippet views for the list, all sharing one interaction, and handles
 * partial updates. On a payload bind, each update action whose snippet data is an item list
 * response refreshes only the title, using the first item when that item is TextFieldType5Data.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TextFieldType5VR(
    private val interaction: TextFieldType5SnippetInteraction? = null
) : SnippetRenderer<TextFieldType5Data>(TextFieldType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldType5Data> {
        val snippetView = TextFieldType5Snippet(parent.context, interaction = interaction)
        return DataViewHolder(snippetView)
    }

    override fun bindPayloads(
        item: TextFieldType5Data,
        holder: DataViewHolder<TextFieldType5Data>?,
        payloads: MutableList<Any>
    ) {
        // The model stored in the snippet is not replaced here, so the watcher keeps validating
        // against the regex from the last full setData. The header and the text field also stay as
        // they were.
        super.bindPayloads(item, holder, payloads)

        (payloads.filterIsInstance<UpdateSnippetActionData>())
            .forEach { updateSnippetActionData ->
                (holder?.itemView as? TextFieldType5Snippet)?.also { view ->
                    (updateSnippetActionData.data?.snippetData as? SnippetItemListResponse<*>)
                        ?.itemList
                        ?.let { itemList -> getListItemOrNull(0, itemList) }
                        ?.also { tempData ->
                            (tempData as? TextFieldType5Data)?.also { data ->
                                view.bindTitle(data)
                            }
                        }
                }
            }

    }
}
