package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the v3 image-text type-6 snippet, a gradient card: a tag, a title and two
 * subtitles, a middle block with an image, a gradient button and a bottom strip that can shimmer
 * once. The card's corners and border come from the inherited topRadius and border.
 */
data class V3ImageTextSnippetType6Data(
    @Expose @SerializedName("tag1") val tag1Data: TagData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper, Serializable {

    /**
     * Middle block of the card: an image beside a title and two subtitles.
     */
    data class MiddleContainer(
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    ) : Serializable

    /**
     * Bottom strip of the card: a title on a gradient, under a gradient separator; it shimmers once
     * when should_show_shimmer is true.
     */
    data class BottomContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
        @Expose @SerializedName("top_separator_gradient") val topSeparatorGradient: GradientColorData? = null,
        @Expose @SerializedName("should_show_shimmer") var shouldShowShimmer: Boolean? = null,
    ) : Serializable
}
