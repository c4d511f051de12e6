/*
 * Wraps replacement input-field content, read as InputTextData from the JSON key
 * updated_text_field.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import java.io.Serializable

/**
 * If updated_text_field is missing from the JSON, inputTextData stays null because of its default.
 */
data class UpdateTextFieldData(
    @Expose @SerializedName("updated_text_field") val inputTextData: InputTextData? = null
) : Serializable {
    override fun toString(): String {
        return "UpdateTextFieldData(inputTextData=$inputTextData)"
    }
}
