/*
 * Describes the content of a type-33 image and text snippet, filled by Gson from JSON keys such as
 * "title", "image" and "right_button". It plugs into the shared snippet, recycler-view, background
 * colour, click and span-layout interfaces, so common code can read and act on it. The constructor
 * mixes parsed values with mutable vars that have no serialization annotations, such as
 * isClosedByUser, elevation, cornerRadius and tooltipPositionX. Those vars let code set dismissal,
 * styling and layout state on the object after it is parsed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.interfaces.CardUIData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so any JSON key missing from the payload leaves its
 * property null, or false for isClosedByUser. shouldShowCross is read as a nullable Int, not a
 * Boolean.
 */
data class ImageTextSnippetDataType33(
    @SerializedName("title") @Expose override val titleData: TextData? = null,

    @SerializedName("image") @Expose override val imageData: ImageData? = null,

    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,

    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,

    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,

    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,

    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,

    @SerializedName("tag") @Expose val tag: TagData? = null,

    @SerializedName("id") @Expose val id: String? = null,

    @SerializedName("should_show_cross") @Expose val shouldShowCross: Int? = null,

    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,

    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,

    var isClosedByUser: Boolean = false,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    var elevation: Float? = null,
    var cornerRadius: Float? = null,

    var cardUIData: CardUIData? = null,

    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData?>? = null,

    @SerializedName("top_right_icon") @Expose val topRightIcon: IconData? = null,

    @SerializedName("shimmer_info") @Expose val shimmerInfo: ShimmerInfoData? = null,

    @SerializedName("max_user_dismiss_count") @Expose val maxUserDismissCount: Int? = null,

    @SerializedName("max_impression_count") @Expose val maxImpressionCount: Int? = null,

    var tooltipPositionX: Int? = null

) : InteractiveBaseSnippetData(),
    UniversalRvData,
    HasBgColor,
    HasClickAction,
    BgColorHolder,
    RvItemHelper,
    SpanLayoutConfigOwner {

    // Gives the number of grid spans this item takes when the list has spanCount spans.
    override fun getItemSpan(spanCount: Int): Int {
        // Passes this object, which carries its own spanLayoutConfig, to the shared adjuster and
        // returns its result unchanged.
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, spanCount)
    }

    // Holds the "shimmer_info" payload, a colour and a count that are both nullable.
    data class ShimmerInfoData(
        @SerializedName("color") @Expose val bgColor: ColorData? = null,
        @SerializedName("count") @Expose val count: Int? = null
    ) : Serializable

}
