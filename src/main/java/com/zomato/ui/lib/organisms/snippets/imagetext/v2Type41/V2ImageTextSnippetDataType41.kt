/*
 * Holds the data for one image-and-text snippet. Gson fills the fields from the JSON keys named in
 * each @SerializedName. ZV2ImageTextSnippetType41.setData reads every field of this class to draw
 * the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * shouldTextOverlapOnRightImage has no Gson annotations, unlike the other fields. Only when it is
 * true does the view stretch the title to the parent's end. Both null and false stop the title at
 * the right image.
 */
data class V2ImageTextSnippetDataType41(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_image") override var imageData: ImageData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("right_image") var rightImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    var shouldTextOverlapOnRightImage: Boolean? = null,
) : BaseSnippetData(), UniversalRvData, HasBgColor, HasRightImage, RvItemHelper
