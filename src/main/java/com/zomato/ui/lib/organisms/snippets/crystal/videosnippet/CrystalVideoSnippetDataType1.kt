/*
 * Holds the data for one video snippet shown as an item in a recycler list. Content fields carry
 * Expose and SerializedName, so Gson can fill them from keys such as "video_data" and
 * "bottom_left_text". The remaining fields are mutable playback and layout state with defaults,
 * for code that works with this item to read and update. The long interface list lets list, click,
 * background, span and lifecycle code handle this item through those shared types.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselPositionItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every constructor property, mutable playback flags included, takes part in the generated equals,
 * hashCode and copy. Two items with the same content compare unequal if one has isPaused true and
 * the other false, or a different currentVideoPosition. When a field has no JSON key, Gson's
 * reflective deserialization does not run the constructor, so that field can end up as null, zero
 * or false rather than its declared default. The defaults, such as height 0 and bgColor null,
 * apply when the class is built in Kotlin.
 */
data class CrystalVideoSnippetDataType1(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("video_data") override val videoData: ContainerVideoData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bottom_left_text") val bottomLeftText: TextData? = null,
    @Expose @SerializedName("snippet_bg_color") var snippetBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val id: String? = null,
    var noOfItemsPerScreen: Float? = null,
    override var height: Int = 0,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var isCurrentlyBeingViewed: Boolean = false,
    var videoProgressBarAnimating: Boolean = false,
    override var currentVideoPosition: Long = 0,
    override var hasPlaybackEnded: Boolean = false,
    var totalVideoDuration: Long = 0,
    var isPaused: Boolean = false,
    /** True while the player buffers this video (the buffering icon shows instead of play/pause). */
    var isBuffering: Boolean = false,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), IdentifiableData, CompletelyVisibleScrollListener, HasClickAction, HasBgColor, SnippetInteractionListener, BgColorHolder, SpanLayoutConfigOwner, ItemHeightProvider, LifecycleStateListenerData, UniversalRvData, RvItemHelper, CarouselPositionItemHelper, CustomVideoDataContainer
