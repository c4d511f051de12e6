/*
 * Holds the bottom part of a savings snippet as Gson reads it from JSON: title, two subtitles,
 * background colour and an optional button, each nullable and null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The JSON key "subtitle" fills subtitle2Data and "subtitle2" fills subtitleData, so the keys and
 * property names are crossed; bgColor is a var, so it can be replaced after parsing.
 */
data class SavingSnippetBottomContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable, TextDataProvider, BgColorHolder
