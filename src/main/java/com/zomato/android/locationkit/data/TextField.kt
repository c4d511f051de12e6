/*
 * Describes a text input as parsed from JSON by Gson: its value, placeholder, help, error and
 * subtitle texts, an input type, a right button, an inactive background colour, and inactive and
 * optional flags.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only value is var, so it can be replaced after parsing while every other property stays fixed;
 * subtitle is read from the JSON key subtitle1.
 */
data class TextField(
    @Expose
    @SerializedName("value")
    var value: TextData? = null,

    @Expose
    @SerializedName("placeholder")
    val placeholder: TextData? = null,

    @Expose
    @SerializedName("help_text")
    val helpText: TextData? = null,

    @Expose
    @SerializedName("is_inactive")
    val isInactive: Boolean? = null,

    @Expose
    @SerializedName("is_optional")
    val isOptional: Boolean? = null,

    @Expose
    @SerializedName(value = "error_text")
    val errorText: TextData? = null,

    @Expose
    @SerializedName("input_type")
    val inputType: String? = null,

    @Expose
    @SerializedName(value = "right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName(value = "inactive_bg_color")
    val inactiveBgColor: ColorData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData? = null) : Serializable
