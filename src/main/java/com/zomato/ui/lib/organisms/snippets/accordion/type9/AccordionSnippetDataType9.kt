package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson model for the accordion snippet type 9: a top image and title, two side-by-side blocks
 * (each a title and subtitle on its own gradient) and a bottom subtitle, on a rounded card whose
 * border comes from the inherited border.
 */
data class AccordionSnippetDataType9(
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") val snippetBGColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * The two side-by-side blocks.
     */
    data class MiddleContainer(
        @Expose @SerializedName("left_container") val leftContainer: SideContainer? = null,
        @Expose @SerializedName("right_container") val rightContainer: SideContainer? = null,
    ) : Serializable

    /**
     * One block: a title and subtitle on a gradient.
     */
    data class SideContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    ) : Serializable
}
