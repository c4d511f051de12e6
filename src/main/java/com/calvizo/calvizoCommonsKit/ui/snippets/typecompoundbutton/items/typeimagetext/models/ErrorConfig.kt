/*
 * Holds the error text and button color for an image-text compound button, read by Gson from the
 * "text" and "button_color" keys; either stays null when its key is missing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ErrorConfig(
    @SerializedName("text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("button_color")
    @Expose
    val buttonColor: ColorData? = null
) : Serializable
