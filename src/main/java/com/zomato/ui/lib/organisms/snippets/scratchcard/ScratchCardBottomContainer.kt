/*
 * Holds a scratch card's bottom area read by Gson from JSON: title, three subtitles, background
 * colour and button. Title, subtitle and subtitle2 also serve as TextDataProvider.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Here "subtitle" and "subtitle1" are separate keys, unlike RevealedStateDataContainer, where
 * "subtitle1" fills subtitleData. subtitle1Data is outside TextDataProvider, so callers that see
 * only the interface get title, subtitle and subtitle2.
 */
data class ScratchCardBottomContainer(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        override val subtitle2Data: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("button")
        @Expose
        val button: ButtonData? = null) : Serializable, TextDataProvider
