/*
 * Holds a chat snippet's spacing and bubble settings, plus an optional nested form snippet of the
 * same type, on top of the shared snippet response fields. Gson parses it through a custom
 * deserializer instead of its default field mapping.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatSnippetJsonDeserializer
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Because the adapter is set on the class itself, Gson also uses it for the nested formData, which
 * has the same type.
 */
@JsonAdapter(ChatSnippetJsonDeserializer::class)
open class ChatSnippetResponseData(
    @Expose @SerializedName(SPACING_CONFIG) var spacingConfig: SpacingConfigData? = null,
    @Expose @SerializedName(BUBBLE_CONFIG) var bubbleConfig: BubbleConfigData? = null,
    @Expose @SerializedName(FORM_DATA) open var formData: ChatSnippetResponseData? = null,
    var formDataRawJSON: String? = null
) : SnippetResponseData() {
    companion object {
        const val SPACING_CONFIG = "spacing_config"
        const val BUBBLE_CONFIG = "bubble_config"
        const val FORM_DATA = "form_data"
        const val COMPONENT_ID = "component_id"
    }
}
