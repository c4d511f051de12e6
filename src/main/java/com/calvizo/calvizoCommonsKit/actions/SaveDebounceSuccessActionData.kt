/*
 * Serializable Gson payload carrying a snippet id and an untyped value, both nullable.
 */
package com.calvizo.calvizoCommonsKit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SaveDebounceSuccessActionData(
    @SerializedName("snippet_id") @Expose val snippetId: String?,
    @SerializedName("value") @Expose val value: Any?
) : Serializable {
    /**
     * Fixed tag computed on each read and never serialized.
     */
    val type: String
        get() = "save_debounce_success"
}
