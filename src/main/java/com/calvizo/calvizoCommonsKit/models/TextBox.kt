/*
 * Holds the JSON-mapped content of a text input box: its current value, its placeholder text and
 * an optional button on the right.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextBox(
    @Expose @SerializedName("value") var value: TextData? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
) : Serializable
