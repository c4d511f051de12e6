package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Toolbar update payload. The right lottie and right button are separate optional blocks, and
 * either may be absent and stay null.
 */
data class UpdateToolbarData(
    @SerializedName("right_lottie")
    @Expose
    val rightLottie: LottieData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ToolbarButtonData? = null
): Serializable {
    /**
     * Lottie settings for the toolbar's right slot. The show flags are Boolean? rather than
     * Boolean, so a missing key stays null instead of becoming false.
     */
    data class LottieData(
        @SerializedName("lottie")
        @Expose
        val lottie: ImageData? = null,

        @SerializedName("show_lottie")
        @Expose
        val showLottie: Boolean? = null,

        @SerializedName("show_loader")
        @Expose
        val showLoader: Boolean? = null,

        /** Set by the screen that builds the update: the lottie loops instead of playing once. */
        val playRepeated: Boolean? = null,

        /** Set by the screen that builds the update: false leaves the lottie without a tap. */
        val isClickable: Boolean? = null
    ): Serializable

    /**
     * Button visibility flag. It is nullable, so an absent "should_show" is kept apart from an
     * explicit false.
     */
    data class ToolbarButtonData(
        @SerializedName("should_show")
        @Expose
        val shouldShow: Boolean? = null
    ): Serializable
}
