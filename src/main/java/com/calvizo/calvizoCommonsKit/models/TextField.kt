/*
 * Describes a Gson-parsed form text field: value, placeholder, help and error text, input type,
 * and flags for inactive, optional and hidden states.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Absent JSON keys leave a property null; only value, isOptional and isHidden can be reassigned.
 */
data class TextField(
    @Expose @SerializedName("value") var value: TextData? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("help_text") val helpText: TextData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName("is_optional") var isOptional: Boolean? = null,
    @Expose @SerializedName("error_text") val errorText: TextData? = null,
    @Expose @SerializedName("input_type") val inputType: String? = null,
    @Expose @SerializedName("is_hidden") var isHidden: Boolean? = null
) : Serializable
