/*
 * Holds one aerobar entry as Gson reads it from the JSON keys given in each @SerializedName. Every
 * field is nullable and has a default, so a missing key leaves null, or 0 for the integer flags.
 * Nested values reuse the AeroBarApiDataV2 types and atomiclib data types, and RightContainer
 * groups the right-side texts and colors. The small methods at the end turn the raw Int and
 * Boolean? flags into plain booleans for callers. The class extends BaseTrackingData, is
 * Serializable, and supplies its accessibility data through the contentDescription override
 * required by ContentDescribable.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable

/**
 * Keys with the second_ prefix feed the left icon fields and keys with the first_ prefix feed the
 * right icon fields. The flags aerobar_status, type and the *_is_action_icon keys default to 0
 * rather than null. isCompleteAeroBarTappable is private, so other code reads it only through the
 * method of the same name below.
 */
data class AerobarItem(
    @Expose @SerializedName("icon") val imageUrl: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val subtext: String? = null,
    @Expose @SerializedName("booking_consider_time") val bookingConsiderTime: String? = null,
    @Expose @SerializedName("aerobar_id") val aerobarId: String? = null,
    @Expose @SerializedName("aerobar_status") val status: Int? = 0,
    @Expose @SerializedName("type") val persistentState: Int? = 0,
    @Expose @SerializedName("second_is_action_icon") val showLeftIconAction: Int? = 0,
    @Expose @SerializedName("second_action_text") val leftIconActionText: String? = null,
    @Expose @SerializedName("second_deeplink") val leftIconActionDeeplink: String? = null,
    @Expose @SerializedName("first_is_action_icon") val showRightIconAction: Int? = 0,
    @Expose @SerializedName("first_action_text") val rightIconActionText: String? = null,
    @Expose @SerializedName("first_deeplink") val rightIconActionDeeplink: String? = null,
    @Expose @SerializedName("tap_deeplink") val tapDeeplink: String? = null,
    @Expose @SerializedName("lottie_url") val lottieUrl: String? = null,
    @Expose @SerializedName("aerobar_type") val aerobarType: String? = null,
    @Expose @SerializedName("cooldown_period") val cooldownPeriod: AeroBarApiDataV2.Parameters? = null,
    @Expose @SerializedName("max_show_count") val maxShowCount: AeroBarApiDataV2.Parameters? = null,
    @Expose @SerializedName("cta1") val cta1: AeroBarApiDataV2.CTAFlagData? = null,
    @Expose @SerializedName("cta2") val cta2: AeroBarApiDataV2.CTAFlagData? = null,
    @Expose @SerializedName("body") val body: AeroBarApiDataV2.CTAFlagData? = null,
    @Expose @SerializedName("is_rating_snippet_visible") val isRatingSnippetVisible: Boolean? = null,
    @Expose @SerializedName("right_container") val rightContainer: RightContainer? = null,
    @Expose @SerializedName("is_complete_aerobar_tappable") private val isCompleteAeroBarTappable: Boolean? = null,
    @Expose @SerializedName("accessibility_info") override val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("order_state") val orderState: String? = null,
    @Expose @SerializedName("rating_data") val aerobarRatingData: AerobarRatingData? = null,
    @Expose @SerializedName("init_actions") val initActions: List<ActionItemData>? = null,
    @Expose @SerializedName("image_data") val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("dismiss_actions") val dismissActions: List<ActionItemData>? = null,
) : BaseTrackingData(), Serializable, ContentDescribable {

    // It is Serializable on its own because Java serialization of an AerobarItem needs every
    // non-transient field value to be serializable as well.
    data class RightContainer(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable

    // Only an explicit true counts, so both null and false give false.
    fun isRatingVisible() = isRatingSnippetVisible == true
    // Only exactly 1 counts, so the default 0, null, or another number such as 2 all give false.
    fun isLeftIconAction() = showLeftIconAction == 1
    // Uses the same exact-1 rule for first_is_action_icon, which backs the right icon.
    fun isRightIconAction() = showRightIconAction == 1

    // A missing flag counts as tappable; only an explicit false disables it.
    fun isCompleteAeroBarTappable() = isCompleteAeroBarTappable != false


}
