package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The look of an offer strip card in one rule-set state (an entry of an offer's state map): its
 * texts, locked and unlocked images, progress bar and buttons, and the progress rule that decides
 * how far the cart is from the offer.
 */
data class RuleSetBlockUiData(
    @Expose @SerializedName("identity") val identificationData: IdentificationData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle_suffix_icon") val subtitleSuffixIcon: IconData? = null,
    @Expose @SerializedName("progress_config") val progressConfig: ProgressConfig? = null,
    @Expose @SerializedName("progress_bar") val progressBar: ProgressData? = null,
    @Expose @SerializedName("unlocked_image") val unlockedImage: ImageData? = null,
    @Expose @SerializedName("locked_image") val lockedImage: ImageData? = null,
    @Expose @SerializedName("padding") val padding: String? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonDataWithLoader? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconDataV2? = null,
) : Serializable {

    /**
     * The rule that measures the cart against the offer: which amount (type and tag, leaving out
     * the excluded cart identifiers) and the bounds it is measured against.
     */
    data class ProgressConfig(
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("tag") val tag: String? = null,
        @Expose @SerializedName("exclude_identifiers") val excludeIdentifiers: List<String>? = null,
        @Expose @SerializedName("upper_bound") val upperBound: Double? = null,
        @Expose @SerializedName("lower_bound") val lowerBound: Double? = null,
    ) : Serializable
}
