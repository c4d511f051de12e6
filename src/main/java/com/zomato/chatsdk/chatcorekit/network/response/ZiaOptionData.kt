package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaOptionTypeDeserializer
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * One option of an item selection page. ZiaOptionTypeDeserializer handles parsing, so
 * [itemData] is declared as Any and gets its shape from [type] ("stepper_v2" gives
 * StepperV2Data, "item_header" an item header); an unknown type leaves it null.
 */
@JsonAdapter(ZiaOptionTypeDeserializer::class)
data class ZiaOptionData(
    @Expose @SerializedName("type")
    val type: String? = null,
    @Expose @SerializedName("id")
    val id: Long? = null,
    @Expose @SerializedName("valueId")
    val valueId: String? = null,
    @Expose @SerializedName("content")
    val itemData: Any? = null,
    @Expose @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null
) : Serializable {

    /** The option's content; the same as [itemData]. */
    val content: Any?
        get() = itemData
}
