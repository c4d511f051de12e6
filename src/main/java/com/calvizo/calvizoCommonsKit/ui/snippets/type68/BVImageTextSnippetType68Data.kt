/*
 * Holds the JSON-mapped state of an image-and-text card. Each @SerializedName key names a JSON
 * field, and @Expose marks the fields a Gson instance requiring that annotation will read and
 * write. The overriding members satisfy the snippet, action and card interfaces.
 * videoPlaybackDetails has no annotations, so such a Gson skips it, and it keeps its default
 * instance.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type68

import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

/**
 * Data class equality and hashing cover every constructor property, including mutable ones such as
 * mediaContent. Changing them while the object is in a hashed collection alters its hash.
 */
data class BVImageTextSnippetType68Data(
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    @SerializedName("media_content")
    @Expose
    var mediaContent: Media? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("bottom_overlay_button")
    val bottomOverlayButton: ButtonData? = null,
    @Expose
    @SerializedName("should_show_image_overlay")
    var shouldShowImageOverlay: Boolean? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("overlay_badges")
    var overlayBadgesData: Map<String, OverlayBadgeData>? = null,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null,
    @SerializedName("should_wrap_image_view")
    @Expose
    val shouldWrapImageView: Boolean? = null,
    var videoPlaybackDetails: VideoPlaybackDetails = VideoPlaybackDetails()
) : InteractiveBaseSnippetData(), RvItemHelper, ActionDataHolder, UniversalRvData, ResCardData, ResCardDataInterface {
    /**
     * This is declared in the body, so it is left out of equals, hashCode, copy and toString. It
     * starts at 0 on every new instance.
     */
    override var currentAnimationState: Int = 0
}
