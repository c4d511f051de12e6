/*
 * Models one type-27 image-text snippet shown as an item in a recycler list. Gson fills most
 * fields from named JSON keys: image, icon, tags, rating, title with up to five subtitles,
 * stepper, toggle button, click actions, gradient, border, elevation and a nested BottomContainer.
 * The trailing fields carry no JSON annotations and are vars, so code can set them after the
 * object is built. Span sizing goes through getItemSpan, which hands this object to a shared
 * adjuster, while getLayoutConfig returns the same spanLayoutConfig held here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every constructor parameter has a default, so any subset of JSON keys builds an object. The
 * annotated fields are read-only vals. The unannotated ones are mutable, and maxContainerHeight is
 * a non-null Int that starts at Int.MIN_VALUE until something assigns it.
 */
class V2ImageTextSnippetDataType27(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("icon") override val iconData: IconData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: IconTagData? = null,
    @Expose @SerializedName("top_tag") val topTag: TagData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") override val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") override val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") override val subtitle5Data: TextData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("tags") val tags: List<TagData?>? = null,
    @Expose @SerializedName("top_right_toggle_button") val toggleButtonData: ToggleButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("gradient") val gradientData: GradientColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("elevation") val elevation: Int? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var dummyTags: List<TagData?>? = null,
    var dummySubtitle5: TextData? = null,
    var subtitleIcon: IconData? = null,
    var subtitle2Icon: IconData? = null,
    var subtitle3Icon: IconData? = null,
    var subtitle5Icon: IconData? = null,
    var maxContainerHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper,
    ImageTextDataProvider, SpanLayoutConfigOwner {
    // Span width for the item at position is computed by passing this object and that position to
    // SpanLayoutConfigOwner.SpanCountAdjuster.
    override fun getItemSpan(position: Int): Int {
        // The span rule lives in the adjuster, so changing how wide this snippet spans means
        // changing that shared code or the config it is given.
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
    }

    // Gives the current spanLayoutConfig, which is null until assigned.
    fun getLayoutConfig(): SpanLayoutConfig? {
        // The field is a var, so this reflects the latest assignment, not the value at
        // construction.
        return spanLayoutConfig
    }
}
