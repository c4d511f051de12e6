/*
 * Describes one header snippet as data that Gson fills from JSON: each constructor property is
 * bound to a snake_case key and marked @Expose, and each property defaults to null, so a missing
 * key leaves it empty.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bgColor and bottomImage are var, so they can be replaced after parsing; as constructor
 * properties they still take part in equals, hashCode and copy.
 */
data class HeaderSnippetDataType11(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_image") var bottomImage: ImageData? = null
) : BaseSnippetData(), UniversalRvData, HasBgColor, HasClickAction, BgColorHolder
