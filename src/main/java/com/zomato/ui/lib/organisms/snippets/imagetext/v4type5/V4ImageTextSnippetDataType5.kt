/*
 * Holds the data for one image-and-text snippet, read from JSON through Gson's @SerializedName
 * keys: media, title, subtitle, ratings, click actions, buttons, top and middle containers and a
 * background gradient. Besides the parsed fields, it carries mutable view-side state that code
 * sets after parsing, such as sizes, animation, selection, lifecycle and playback state. The many
 * interfaces it implements expose this data to list and video code. Two methods report the
 * tracking switches and turn a null flag into false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import androidx.lifecycle.Lifecycle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ExtraSpacingProvider
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayloadListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

data class V4ImageTextSnippetDataType5(
    @SerializedName("media") @Expose override val media: Media?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("rating_data")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("mute_button") @Expose val muteButtonData: ButtonData?,
    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("middle_container")
    @Expose
    val middleContainerData: V4Type5ContainerData? = null,
    @SerializedName("top_container")
    @Expose
    val topContainerData: V4Type5ContainerData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("impression_action")
    @Expose
    val impressionAction: ImpressionActionData? = null,
    var shouldShowImageOverlay: Boolean? = null,
    override var disableSnippetImpressionTracking: Boolean? = false,
    override var disableSnippetClickTracking: Boolean? = false,
    var parentId: String? = null
) : InteractiveBaseSnippetData(),
    HasRightImage,
    HasTooltipData,
    UniversalRvData,
    RvDraggingPayloadListenerData,
    RvItemHelper,
    ResCardData,
    ResCardDataInterface,
    V4Type5DataInterface,
    ExtraSpacingProvider,
    ItemHeightProvider,
    VideoPlaybackData {
    // The properties declared in the class body are not constructor parameters, so equals,
    // hashCode, copy and toString ignore them. Two items that differ only in this runtime state
    // compare equal.
    override var layoutType: String? = null
    // Starts at 0 until it is assigned.
    override var height: Int = 0
    override var availableWidth: Int? = null
    override var extraHorizontalSpacing: Int? = null
    override var currentAnimationState: Int = 0
    override var imageWidth: Int? = null
    override var aspectRatio: Float? = null
    var completelyVisiblePayload: CompletelyVisiblePayload? = null
    override var noOfItemsPerScreen: Float? = null
    var isSelected: Boolean? = null
    // A null flag becomes false, so tracking stays on unless the flag is exactly true; for
    // example, disableSnippetImpressionTracking = null returns false.
    override fun disableImpressionTracking(): Boolean = disableSnippetImpressionTracking?: false
    // Uses the same null-to-false rule for click tracking.
    override fun disableClickTracking(): Boolean = disableSnippetClickTracking?: false
    // Starts null, meaning no lifecycle state has been recorded yet.
    var lifecycleState : Lifecycle.State? = null
    // Starts null until playback code assigns a value.
    var playbackState: Int? = null
}
