/*
 * Gson-mapped model for the text-button snippet, built from JSON keys such as title, subtitle,
 * bottom_container and bg_color. Every field is nullable and defaults to null, so a missing key
 * leaves its field null rather than failing parsing.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Through its base class and interfaces it can be handled as a generic recycler item. bgColor is a
 * var because it overrides the property declared by BgColorHolder.
 */
data class TextButtonSnippetType6Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("right_tag") @Expose val rightTagData: TagData? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, HasRightImage, HasTooltipData, BgColorHolder
