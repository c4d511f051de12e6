/*
 * Describes one field by id and type, with an optional text field, location tag and
 * contact-details form data, plus a replacement id. Each property maps to its snake_case JSON key
 * and stays null when that key is missing.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

import java.io.Serializable

data class Field(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("type")
        val type: String? = null,
        @Expose
        @SerializedName("textfield")
        val textfield: TextField? = null,
        @Expose
        @SerializedName("location_tags")
        var locationTag: LocationTag? = null,
        @Expose
        @SerializedName("form_field_snippet_type_2")
        val ofseContactDetails: FormFieldDataType2? = null,
        @Expose
        @SerializedName("replacement_id")
        val replacementId : String?=null
) : Serializable {
    override fun toString(): String {
        return "Field(id=$id, type=$type, textfield=$textfield, locationTag=$locationTag," +
                " ofseContactDetails=$ofseContactDetails, replacementId=$replacementId)"
    }
}
