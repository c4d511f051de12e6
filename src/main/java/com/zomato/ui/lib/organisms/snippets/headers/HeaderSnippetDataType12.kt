/*
 * Holds a header snippet's JSON content: text, a background image, top, left and right images, and
 * gradients for the background and for the separators on either side.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeaderSnippetDataType12(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("top_image") val topImageData: ImageData? = null,
    @Expose @SerializedName("gradient") var gradient: GradientColorData? = null,
    @Expose @SerializedName("left_image") var leftImage: ImageData? = null,
    @Expose @SerializedName("right_image") var rightImage: ImageData? = null,
    @Expose @SerializedName("left_separator_gradient") var leftSeparatorGradient: GradientColorData? = null,
    @Expose @SerializedName("right_separator_gradient") var rightSeparatorGradient: GradientColorData? = null
) : BaseSnippetData(), UniversalRvData, HasClickAction {
    var overlapConfig: OverlapConfig? = null
    /**
     * Starts as null on every instance, including copies made with copy(), until code assigns it.
     */
    var titleSeparatorGradient: GradientColorData? = null
}
