/*
 * Gson-mapped selection state pairing a checkbox_id with an is_selected flag; both are nullable,
 * so a missing key yields null rather than false.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RadioButtonState(
    @SerializedName("checkbox_id")
    @Expose
    val checkBoxId: String? = null,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null
) : Serializable
