/*
 * Describes an error snippet with an optional title, subtitle, button, image and background
 * colour, each read from JSON by Gson under the key named in its @SerializedName.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

import java.io.Serializable

/**
 * Every property defaults to null, so a JSON key that is absent leaves its value null.
 * imageDrawable alone has no Gson annotations. bgColor and imageDrawable are vars, so both can be
 * reassigned after parsing.
 */
data class ErrorType1Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    var imageDrawable: Int? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : BaseSnippetData(), Serializable, HasClickAction, HasBgColor, BgColorHolder
