/*
 * Holds the top part of a savings snippet as Gson reads it from JSON: title, two subtitles,
 * background colour and an optional bottom separator, each nullable and null when its key is
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * As in the bottom container, "subtitle" maps to subtitle2Data and "subtitle2" to subtitleData;
 * bgColor stays a var so it can be changed after parsing.
 */
data class SavingSnippetTopContainer(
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
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, TextDataProvider, BgColorHolder
