/*
 * Holds an error text for a toggle form field, with the ids of the snippet and input field it
 * belongs to.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToggleFormFieldType2ErrorState(
    @Expose @SerializedName("text") val errorText: String? = null,
    @Expose @SerializedName("snippet_id") val snippetId: String? = null,
    @Expose @SerializedName("input_field_id") val inputFieldId: String? = null
) : Serializable
