/*
 * Holds the content for one snippet: a title, three subtitles, a background image and a background
 * color. Gson maps each field from the JSON key in its SerializedName annotation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field empty. bgColor is
 * the only var and overrides the BgColorHolder property.
 */
data class BImageTextSnippetType2Data (
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
): BaseSnippetData(), Serializable, UniversalRvData, BgColorHolder
