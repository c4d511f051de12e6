/*
 * Wraps preview snippet data under the JSON key "data". The field is null when that key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateImagePreviewData(
    @Expose
    @SerializedName("data")
    val data: BImagePreviewSnippetData? = null
) : Serializable
