/*
 * Gson model tying a template id to a field id and value; each is nullable, so missing JSON keys
 * leave null.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FieldTemplateMapping (
    @SerializedName("template_id")
    @Expose
    var templateId: Int? = null,
    @SerializedName("field_id")
    @Expose
    var fieldId: String? = null,
    @SerializedName("field_value")
    @Expose
    var fieldValue: String? = null
) : Serializable
