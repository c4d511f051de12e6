/*
 * Holds one aerobar item as Gson reads it from JSON, where each field carries @Expose and
 * @SerializedName, so JSON keys such as "icon", "description" and "type" fill Kotlin properties
 * with different names. Nested classes hold the structured parts: the rating config with its
 * button animation, the right-hand container, the title pill and the positive and negative
 * animated buttons. Integer and nullable Boolean flags are read through helper methods, each of
 * which fixes how null and other values are treated. The item and its nested types are all
 * Serializable, so a whole item can go through Java serialization.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable

/**
 * The "second_*" keys fill the left-icon fields and the "first_*" keys fill the right-icon fields.
 * Status, type and both action-icon flags default to 0, which the helper methods read as off. The
 * contentDescription field, filled from "accessibility_info", satisfies ContentDescribable.
 */
data class AerobarItem(
        @Expose
        @SerializedName("icon")
        val imageUrl: String? = null,

        @Expose
        @SerializedName("title")
        val title: String? = null,

        @Expose
        @SerializedName("description")
        val subtext: String? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,

        @Expose
        @SerializedName("top_title")
        val topTitle: TextData? = null,

        @Expose
        @SerializedName("booking_consider_time")
        val bookingConsiderTime: String? = null,

        @Expose
        @SerializedName("aerobar_id")
        val aerobarId: String? = null,

        @Expose
        @SerializedName("aerobar_status")
        val status: Int? = 0,

        @Expose
        @SerializedName("type")
        val persistantState: Int? = 0,

        @Expose
        @SerializedName("second_is_action_icon")
        val showLeftIconAction: Int? = 0,

        @Expose
        @SerializedName("second_action_text")
        val leftIconActionText: String? = null,

        @Expose
        @SerializedName("second_deeplink")
        val leftIconActionDeeplink: String? = null,

        @Expose
        @SerializedName("first_is_action_icon")
        val showRightIconAction: Int? = 0,

        @Expose
        @SerializedName("first_action_text")
        val rightIconActionText: String? = null,

        @Expose
        @SerializedName("first_deeplink")
        val rightIconActionDeeplink: String? = null,

        @Expose
        @SerializedName("tap_deeplink")
        val aerobarClickDeeplink: String? = null,

        @Expose
        @SerializedName("lottie_url")
        val lottieUrl: String? = null,

        @Expose
        @SerializedName("left_image")
        val leftImage: ImageData? = null,

        @Expose
        @SerializedName("left_animation")
        val leftAnimation: AnimationData? = null,

        @Expose
        @SerializedName("aerobar_type")
        val aerobarType: String? = null,

        @Expose
        @SerializedName("cooldown_period")
        val cooldownPeriod: AeroBarApiDataV2.Parameters? = null,

        @Expose
        @SerializedName("max_show_count")
        val maxShowCount: AeroBarApiDataV2.Parameters? = null,

        @Expose
        @SerializedName("cta1")
        val cta1: AeroBarApiDataV2.CTAFlagData? = null,

        @Expose
        @SerializedName("cta2")
        val cta2: AeroBarApiDataV2.CTAFlagData? = null,

        @Expose
        @SerializedName("body")
        val body: AeroBarApiDataV2.CTAFlagData? = null,

        @Expose
        @SerializedName("is_rating_snippet_visible")
        val isRatingSnippetVisible: Boolean? = null,

        @Expose
        @SerializedName("is_recommendation_snippet_visible")
        val isRecommendationsSnippetVisible: Boolean? = null,

        @Expose
        @SerializedName("right_container")
        val rightContainer: RightContainer? = null,

        @Expose
        @SerializedName("rating_config")
        val ratingConfig: RatingConfig? = null,

        @Expose
        @SerializedName("positive_action")
        val positiveActionData: AnimButtonData? = null,

        @Expose
        @SerializedName("negative_action")
        val negativeActionData: AnimButtonData? = null,

        @Expose
        @SerializedName("tap_click_action")
        val aeroBarTapClickAction: ActionItemData? = null,

        @Expose
        @SerializedName("is_complete_aerobar_tappable")
        private val isCompleteAeroBarTappable: Boolean? = null,

        @Expose
        @SerializedName("accessibility_info")
        override val contentDescription: AccessibilityVoiceOverData? = null,

        @Expose
        @SerializedName("icon_bottom_right_image")
        val iconBottomRightImageUrl: String? = null,

        @Expose
        @SerializedName("title_pill_config")
        val titlePillViewConfigData: TitlePillViewConfigData? = null,

        )
    : BaseTrackingData(), Serializable, ContentDescribable {

    // Builds an item in code without JSON, setting only title, subtext, right container and id.
    // Every other field keeps its default, so both icon-action checks return false, the rating
    // check returns false and the item counts as fully tappable, because a null flag is not false.
    constructor(title: String, desc: String, container: RightContainer?, id: String) : this(
            title = title,
            subtext = desc,
            rightContainer = container,
            aerobarId = id
    )

    // Tappable unless explicitly disabled
    fun isCompleteAeroBarTappable(): Boolean = isCompleteAeroBarTappable != false
    // Only an exact 1 from "second_is_action_icon" turns the left action on. For example, null, 0
    // or 2 all give false.
    fun isLeftIconAction(): Boolean = showLeftIconAction == 1
    // Here a null flag means hidden, the opposite of the tappable check above, where a null flag
    // means tappable.
    fun isRatingVisible(): Boolean = isRatingSnippetVisible == true
    // Reads the "first_is_action_icon" flag with the same exact-1 rule as the left icon.
    fun isRightIconAction(): Boolean = showRightIconAction == 1

    // Serves as both "positive_action" and "negative_action", each with its own image, title and
    // click action. As a data class, two buttons are equal when these three properties match,
    // because fields inherited from BaseTrackingData are outside the primary constructor.
    data class AnimButtonData(
            @Expose
            @SerializedName("image")
            val imageData: ImageData? = null,

            @Expose
            @SerializedName("title")
            val titleData: TextData? = null,

            @Expose
            @SerializedName("click_action")
            val clickAction: ActionItemData? = null,

            ) : BaseTrackingData(), Serializable

    // Plain class, so two configs are equal only if they are the same instance. A rating change
    // has one primary click action and an optional list of secondary ones. The subtitle and top
    // title here are separate from the item's own top-level fields with the same JSON keys.
    class RatingConfig(
            @Expose
            @SerializedName("rating_change_click_action")
            val ratingChangeClickAction: ActionItemData? = null,

            @Expose
            @SerializedName("rating_change_secondary_click_action")
            val ratingChangeSecondaryClickAction: List<ActionItemData>? = null,

            @Expose
            @SerializedName("max_rating_lottie")
            val maxRatingLottie: AnimationData? = null,

            @Expose
            @SerializedName("subtitle")
            val subtitle: TextData? = null,

            @Expose
            @SerializedName("top_title")
            val topTitle: TextData? = null,

            @Expose
            @SerializedName("right_button_animation_config")
            val rightButtonAnimationConfig: RightButtonAnimationConfig? = null,
    ) : BaseTrackingData(), Serializable


    // Unlike its neighbours, this class does not extend BaseTrackingData, so it has no tracking
    // fields. Both values are nullable, and this class gives no default for them.
    class RightButtonAnimationConfig(
            @Expose
            @SerializedName("outline_color")
            val outlineColor: ColorData? = null,

            @Expose
            @SerializedName("duration")
            val duration: Int? = null
    ): Serializable

    // Besides JSON, the secondary constructor above is the only code here that sets this
    // container. All four of its values may be null.
    class RightContainer(

            @Expose
            @SerializedName("title")
            val title: TextData? = null,

            @Expose
            @SerializedName("subtitle")
            val subtitle: TextData? = null,

            @Expose
            @SerializedName("border_color")
            val borderColor: ColorData? = null,

            @Expose
            @SerializedName("bg_color")
            val bgColor: ColorData? = null,

            ) : Serializable

    // The JSON key "title" fills textData and "border_data" fills border. No helper here reads
    // truncateTitleNameText, so the code that uses it decides what null means.
    data class TitlePillViewConfigData(
            @Expose
            @SerializedName("title")
            val textData: TextData? = null,

            @Expose
            @SerializedName("bg_color")
            val bgColor: ColorData? = null,

            @Expose
            @SerializedName("border_data")
            val border: Border? = null,

            @Expose
            @SerializedName("suffix_icon")
            val suffixIcon: IconData? = null,

            @Expose
            @SerializedName("truncate_title_name_text")
            val truncateTitleNameText: Boolean? = null
    ) : BaseTrackingData(), Serializable
}
