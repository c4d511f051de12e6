/*
 * Describes the bottom area of a type-5 multiline snippet; Gson fills each nullable field from its
 * JSON key and leaves it null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Keys map as button1 to left_button, button2 to right_button and button3 to middle_button.
 */
data class MultilineBottomButtonsContainer (

    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,

    @SerializedName("left_button")
    @Expose
    val button1: ButtonData? = null,

    @SerializedName("right_button")
    @Expose
    val button2: ButtonData? = null,

    @SerializedName("middle_button")
    @Expose
    val button3: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null

) : Serializable
