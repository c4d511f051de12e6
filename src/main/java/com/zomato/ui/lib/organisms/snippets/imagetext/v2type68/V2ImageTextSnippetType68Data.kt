/*
 * Holds the content of one image-and-text snippet card as parsed from JSON, plus runtime state
 * that the list UI sets on it. The annotated constructor properties map JSON keys to media, tags,
 * texts, rating rows, gradient, border and click action, while the unannotated ones and the body
 * fields are assigned in code. Both tracking overrides return the flags passed in, so callers
 * switch tracking off per item by setting those flags.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

/**
 * The id parameter has no default, so any direct construction must pass it, even if only as null.
 */
data class V2ImageTextSnippetType68Data(

    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,

    @Expose
    @SerializedName("media_content")
    val mediaContent: Media? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("top_right_container")
    val topRightContainer: V2ImageTextTopContainer? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,

    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,

    @Expose
    @SerializedName("top_left_tag")
    val topLeftTag: TagData? = null,

    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("bottom_left_label")
    val bottomLeftLabel: TextData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("bottom_right_icon")
    val bottomRightIcon: IconData? = null,

    var shouldShowImageOverlay: Boolean? = null,

    var disableSnippetImpressionTracking: Boolean = false,

    var disableSnippetClickTracking: Boolean = false,

    override var parentId: String? = null,

    override var shouldRemoveStateListAnimator: Boolean? = false,

    @Expose
    @SerializedName("id")
    override val id: String?,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("border_width")
    val borderWidth: Float? = null

) : BaseTrackingData(), RvItemHelper, ActionDataHolder, AccessibleItem, UniversalRvData, ResCardData,
    ResCardDataInterface,
    HasRightImage, IdentifiableData, ClickActionProvider, IdentificationAware {

    // Properties declared in the body sit outside the data class constructor, so they take no part
    // in equals, hashCode, toString or copy, and a copied item starts with them back at their
    // initial values.
    var availableWidth: Int? = null
    var isSelected: Boolean? = null
    // This is a non-null Int starting at 0, unlike the nullable state fields around it.
    override var currentAnimationState: Int = 0
    var playbackState: Int? = null
    // Defaults to false, so a fresh item counts as not paused until code sets it.
    var isVideoPaused: Boolean = false

    // Returns the constructor flag, which defaults to false, so click tracking stays on unless the
    // creator passes true.
    override fun disableClickTracking(): Boolean = disableSnippetClickTracking

    // Works the same way for impressions: tracking stays on unless
    // disableSnippetImpressionTracking was set to true.
    override fun disableImpressionTracking(): Boolean = disableSnippetImpressionTracking
}
