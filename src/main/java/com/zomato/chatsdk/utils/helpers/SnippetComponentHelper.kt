/*
 * Holds snippet helpers: template placeholder tokens, and tagging analytics params with a
 * snippet's component id.
 */
package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionBottomSheetComponentResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

object SnippetComponentHelper {

    val templatePlaceholders = arrayOf("\${message}", "\${title}", "\${stepper_count}")

    /**
     * Adds a component_id_1 analytics parameter to [params] for snippet types
     * that require it (TextSnippetType3Data, ItemSelectionBottomSheetComponentResponse).
     */
    fun addComponentId(params: LinkedHashMap<String, String>, snippetItem: ChatSnippetResponseData) {
        // Only TextSnippetType3Data and ItemSelectionBottomSheetComponentResponse snippets with a
        // non-null id set component_id_1, overwriting any existing value; otherwise params is left
        // unchanged.
        snippetItem.snippetData.takeIf {
            it is TextSnippetType3Data || it is ItemSelectionBottomSheetComponentResponse
        }?.let {
            snippetItem.id?.let { id ->
                params["component_id_1"] = id
            }
        }
    }
}
