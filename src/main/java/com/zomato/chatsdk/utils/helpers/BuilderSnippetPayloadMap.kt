/*
 * Holds one snippet payload that Gson reads from the JSON keys "type" and "content"; the content
 * stays untyped, so callers must cast it.
 */
package com.zomato.chatsdk.utils.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BuilderSnippetPayloadMap(
    @SerializedName("type") @Expose val snippetType: String? = null,
    @SerializedName("content") @Expose val content: Any? = null
) : Serializable {
    override fun toString(): String {
        return "BuilderSnippetPayloadMap(snippetType=$snippetType, content=$content)"
    }
}
