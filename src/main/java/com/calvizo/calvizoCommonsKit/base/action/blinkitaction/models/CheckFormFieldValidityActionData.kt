/*
 * Names the form whose field validity should be checked, read from "form_id". type always reports
 * "check_form_field_validity".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CheckFormFieldValidityActionData(
    @Expose
    @SerializedName("form_id")
    val formId: String? = null
) : Serializable {

    val type: String
        get() = "check_form_field_validity"
}
