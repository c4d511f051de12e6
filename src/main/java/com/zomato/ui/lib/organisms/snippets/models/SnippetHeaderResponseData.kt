/*
 * Holds a header as a type string and an untyped data value; Gson builds it through
 * HeaderJsonDeserializer, so the class of data depends on that deserializer.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.HeaderJsonDeserializer
import java.io.Serializable

@JsonAdapter(HeaderJsonDeserializer::class)
data class SnippetHeaderResponseData(
    @SerializedName(TYPE) @Expose val type: String? = null,
    val data: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "type"
    }
}
