package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson model for the timer snippet type 3: an icon, a title and a subtitle on a gradient, a right
 * block whose border fills as the timer runs (its bottom title shows the time left), and an
 * overlay of lottie animations (an initial one, and a loading one shown while the snippet is in
 * its shimmer state). The renderer writes timer updates back into this data.
 */
data class TimerSnippetDataType3(
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: TextData? = null,
    @Expose @SerializedName("left_icon") var leftIconData: IconData? = null,
    @Expose @SerializedName("right_container") val rightContainer: RightContainer? = null,
    @Expose @SerializedName("overlay_container") val overlayContainerData: OverlayContainerData? = null,
    @Expose @SerializedName("bg_gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * Right block: a title above the time left, in a rounded box whose border shows the progress
     * (0 to 1) of the timer.
     */
    data class RightContainer(
        @Expose @SerializedName("top_container") val topContainer: TitleSubtitleContainer? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: TitleSubtitleContainer? = null,
        @Expose @SerializedName("radius") val radius: Int? = null,
        @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
        @Expose @SerializedName("border_width") val borderWidth: Float? = null,
        @Expose @SerializedName("progress") var progress: Float? = null,
    ) : Serializable

    /**
     * Lottie overlay of the snippet and its state.
     */
    data class OverlayContainerData(
        @Expose @SerializedName("initial_state_animation") val initialStateAnimationData: AnimationData? = null,
        @Expose @SerializedName("loading_state_animation") val loadingStateAnimationData: AnimationData? = null,
        @Expose @SerializedName("start_lottie_animation_when_snippet_visible") var startLottieAnimationWhenSnippetVisible: Boolean? = null,
        var isShimmerStateActive: Boolean? = null,
    ) : Serializable
}
