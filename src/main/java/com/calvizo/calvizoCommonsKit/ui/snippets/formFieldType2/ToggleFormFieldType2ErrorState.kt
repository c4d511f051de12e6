/*
 * Holds an error message tied to a snippet and one of its input fields. It is read from the JSON
 * keys text, snippet_id and input_field_id, and any missing key is left null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToggleFormFieldType2ErrorState(
    @SerializedName("text")
    @Expose
    val errorText: String? = null,
    @SerializedName("snippet_id")
    @Expose
    val snippetId: String? = null,
    @SerializedName("input_field_id")
    @Expose
    val inputFieldId: String? = null
) : Serializable
