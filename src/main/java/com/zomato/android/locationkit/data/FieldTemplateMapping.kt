/*
 * Pairs a template id and a field id with a string value. templateId has the same Int type as
 * FieldTemplate.id, and fieldId the same String type as Field.id.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All three properties are var, so a mapping can be filled in or changed after construction.
 */
data class FieldTemplateMapping(@Expose
                           @SerializedName("template_id")
                           var templateId: Int? = null,
                           @Expose
                           @SerializedName("field_id")
                           var fieldId: String? = null,
                           @Expose
                           @SerializedName("field_value")
                           var fieldValue: String? = null) : Serializable {
    override fun toString(): String {
        return "FieldTemplateMapping(templateId=$templateId, fieldId=$fieldId, fieldValue=$fieldValue)"
    }
}
