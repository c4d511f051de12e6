/*
 * Gson model holding address form input fields read from "input_fields".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.FormField
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * inputFields is a mutable var ArrayList, so holders can reassign or edit it after parsing.
 */
data class UpdateAddressFormFieldActionData(
    @Expose
    @SerializedName("input_fields")
    var inputFields: ArrayList<FormField>? = null
) : Serializable {
    fun getType(): String = "update_address_form_field"
}
