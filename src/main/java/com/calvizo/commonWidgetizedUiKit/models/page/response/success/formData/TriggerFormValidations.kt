/*
 * Gson payload that names a form by its id and carries a list of ValidationData entries. The
 * validations list defaults to null when the JSON omits its key.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData

import com.calvizo.calvizoCommonsKit.models.base.ValidationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TriggerFormValidations(
    @SerializedName("form_id")
    @Expose
    val formId: String,

    @SerializedName("validations")
    @Expose
    val validations: List<ValidationData>? = null
) : Serializable
