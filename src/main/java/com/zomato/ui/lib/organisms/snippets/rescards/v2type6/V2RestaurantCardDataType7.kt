/*
 * Holds the parsed content of a restaurant card: top, background and right images, a title, a
 * background colour, vertical subtitle rows and a list of bottom tiles, each an
 * ImageTitleWithGradientData. Gson fills each field from its key, and every field defaults to
 * null, so a missing key leaves that section absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2

/**
 * Only bgColor is a var, overriding BgColorHolder, so the background can be changed after parsing;
 * verticalSubtitles overrides a member of BaseSnippetData2.
 */
class V2RestaurantCardDataType7 (
    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
   override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @Expose
    @SerializedName("bottom_items")
    val bottomItems: List<ImageTitleWithGradientData>? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder, BaseSnippetData2{

}
