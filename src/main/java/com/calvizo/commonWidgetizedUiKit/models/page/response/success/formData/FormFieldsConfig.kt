/*
 * Ties a form id to its FieldData entries, keyed by string. The fields map stays null when the
 * JSON omits it.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FormFieldsConfig(
    @SerializedName("form_id")
    @Expose
    val formId: String,

    @SerializedName("fields")
    @Expose
    val fields: Map<String, FieldData>? = null
) : Serializable
