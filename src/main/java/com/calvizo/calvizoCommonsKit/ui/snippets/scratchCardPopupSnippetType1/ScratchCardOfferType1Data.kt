/*
 * Describes one scratch-card offer snippet as parsed by Gson: optional media, three text lines,
 * two buttons and a background color. Each is read from the JSON key named in its annotation and
 * stays null when that key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media

/**
 * The JSON key "button1" fills the property named button, while "button2" keeps its name;
 * bgColorHex is a var because it overrides the HasBgColorHex member.
 */
data class ScratchCardOfferType1Data(
    @SerializedName("media")
    @Expose
    val media: Media? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("button1")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("button2")
    @Expose
    val button2: ButtonData? = null,

    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String? = null

) : BaseSnippetData(), UniversalRvData, HasBgColorHex
