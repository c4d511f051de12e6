/*
 * Describes the footer block of a type 6 text snippet: a title, one subtitle, a right button and a
 * background colour, each optional and read by Gson from its JSON key. It implements Serializable
 * because TextSnippetType6Data serializes it as a nested field.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TextSnippetType6BottomContainer(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : Serializable, BgColorHolder
