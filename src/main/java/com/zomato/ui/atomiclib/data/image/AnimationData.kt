/*
 * Describes an animation, either a lottie file at url or an effect named by type. Fields without
 * Gson annotations (lottiePlayedCount, currentState, isOneTimeIdentifier) hold client-side play
 * state. remainingRepeatCount and shouldPlayLottie combine repeat, repeatCount and
 * lottiePlayedCount to decide whether to play. Theme support swaps in the theme config's animation
 * when that animation has a url.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * heightRatio is read from height_ratio or its alternate key aspect_ratio and defaults to 1;
 * animate defaults to true, and every other serialized field defaults to null.
 */
open class AnimationData(
        @Expose @SerializedName("url") var url: String? = null,
        @Expose @SerializedName("height") var height: String? = null,
        @Expose @SerializedName("width")
        val width: String? = null,
        @Expose @SerializedName("image_name") var imageName: String? = null,
        @Expose @SerializedName("animate") var animate: Boolean? = true,
        @Expose @SerializedName("repeat") val repeat: Boolean? = null,
        @Expose @SerializedName("repeat_count") val repeatCount: Int? = null,
        @Expose @SerializedName(value = "height_ratio", alternate = ["aspect_ratio"])
        var heightRatio: Float = 1f,
        @Expose @SerializedName("type") val type: String? = null, // shimmer / bounce / shake
        @Expose @SerializedName("duration_per_step") val durationPerStep: Long? = null,
        @Expose @SerializedName("fallback_image") var fallbackImage: ImageData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        var lottiePlayedCount: Int = 0,
        @Expose @SerializedName("should_not_repeat") val shouldNotRepeat: Boolean? = null,
        @Expose @SerializedName("delay") val delay: Long? = null,
        @Expose @SerializedName("progress") var progress: Float? = null,
        @Expose @SerializedName("theme_config") override val themedConfig: List<ThemedConfigData>? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
                      ) : BaseTrackingData(), ThemedConfigProvider {

    // Holds one of DEFAULT, LOADED, PLAYED or PLAYING; it starts at DEFAULT, and nothing in this
    // class changes it.
    var currentState = DEFAULT

    /** Set on the client: whether this animation plays only once (its image name not yet recorded). */
    var isOneTimeIdentifier: Boolean? = null

    /**
     * The animation to show in the current theme: the theme config's animation when it has a url,
     * else this one.
     */
    @get:JvmName("getThemedAnimationDataValue")
    val themedAnimationData: AnimationData
        get() = (themedDataFromConfig?.themedData as? AnimationData)
            ?.takeIf { !it.url.isNullOrBlank() } ?: this

    companion object {
        /**
         * These are the values that the type field holds.
         */
        const val TYPE_SHIMMER = "shimmer"
        const val TYPE_BOUNCE = "bounce"
        const val TYPE_SHAKE = "shake"

        /**
         * These are the states stored in currentState.
         */
        const val DEFAULT = 0
        const val LOADED = 1
        const val PLAYED = 2
        const val PLAYING = 3

        /** A lottie animation from [lottieUrl] (its url), played [repeatCount] more times. */
        operator fun invoke(lottieUrl: String?, repeatCount: Int? = null): AnimationData =
            AnimationData(url = lottieUrl, repeatCount = repeatCount)
    }

    // Only the listed fields carry over: shouldNotRepeat, delay, progress and themedConfig come
    // back null, and currentState resets to DEFAULT. isOneTimeIdentifier is not a constructor
    // parameter, so it is set afterwards.
    fun copy(
            url: String? = this.url,
            height: String? = this.height,
            width: String? = this.width,
            imageName: String? = this.imageName,
            animate: Boolean? = this.animate,
            repeat: Boolean? = this.repeat,
            repeatCount: Int? = this.repeatCount,
            heightRatio: Float = this.heightRatio,
            type: String? = this.type,
            durationPerStep: Long? = this.durationPerStep,
            fallbackImage: ImageData? = this.fallbackImage,
            bgColor: ColorData? = this.bgColor,
            lottiePlayedCount: Int = this.lottiePlayedCount,
            clickAction: ActionItemData? = this.clickAction,
            isOneTimeIdentifier: Boolean? = this.isOneTimeIdentifier
            ): AnimationData {
        // Arguments are positional up to lottiePlayedCount, matching the constructor order;
        // clickAction must be named because four parameters sit between them.
        return AnimationData(
            url, height, width, imageName, animate, repeat, repeatCount, heightRatio, type,
            durationPerStep, fallbackImage, bgColor, lottiePlayedCount, clickAction = clickAction
        ).also { it.isOneTimeIdentifier = isOneTimeIdentifier }
    }

    // Returns the same result as themedAnimationData; that property's getter has a different JVM
    // name, so the two don't clash as getThemedAnimationData.
    fun getThemedAnimationData(): AnimationData {
        return (themedDataFromConfig?.themedData as? AnimationData)
            ?.takeIf { it.url.isNullOrBlank().not() } ?: this
    }

    // True when url is non-empty and either repeatCount is null with repeat not false
    // (remainingRepeatCount then gives -1), or the play count is at most repeatCount, taken as 1
    // when null. With repeatCount 2, this is true for 0 to 2 plays and false for 3.
    fun shouldPlayLottie() =
            url?.isEmpty()?.not() == true && (repeatCount == null && remainingRepeatCount() == -1 ||
                    lottiePlayedCount <= (repeatCount ?: 1))

    // With repeat false the result is always 1; otherwise it is repeatCount minus plays (3 − 1 =
    // 2), which can go negative, or -1 when repeatCount is null.
    fun remainingRepeatCount(): Int = if (repeat == false) 1 else repeatCount?.minus(lottiePlayedCount) ?: -1
}
