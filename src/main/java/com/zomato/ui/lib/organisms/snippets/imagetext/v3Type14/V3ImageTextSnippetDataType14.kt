/*
 * Holds the content of an image-and-text snippet, filled by Gson using the serialized names below.
 * ZV3ImageTextSnippetType14.setData takes it whole, hides each view whose field is null, and reads
 * the two flags to arrange the layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Title, subtitle and bgColor override interface properties. Both Boolean flags are nullable, and
 * the view treats null like false, so only an explicit true centers the text or top-aligns the
 * image.
 */
data class V3ImageTextSnippetDataType14(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("should_center_content")
    @Expose
    val shouldCenterContent: Boolean? = null,

    @SerializedName("should_top_align_image")
    @Expose
    var shouldTopAlignImage: Boolean? = false
) : BaseSnippetData(), BgColorHolder, UniversalRvData, HasRightImage, HasTooltipData, RvItemHelper
