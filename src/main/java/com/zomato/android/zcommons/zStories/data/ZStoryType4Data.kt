package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * A story page of type 4 (a vibe): full-screen media on a background colour, with stickers on
 * top, the share, bookmark and more icons on the right, the volume icons in the centre and an
 * optional swipe-up animation, a bottom bar and a progress bar. [duration] is in seconds; [shouldAutoScroll] moves on to the next
 * vibe on its own.
 */
data class ZStoryType4Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("center_on_icon") val centerOnIcon: IconData? = null,
    @Expose @SerializedName("center_off_icon") val centerOffIcon: IconData? = null,
    @Expose @SerializedName("right_icons_container") val rightIconsContainer: RightIconsContainer? = null,
    @Expose @SerializedName("swipe_up_animation") val swipeUpAnimationData: SwipeUpAnimationData? = null,
    @Expose @SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean? = null,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null,
    @Expose @SerializedName("stickers") val stickerData: List<ZStoryType3Data.StickerData?>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZStoriesTopContainer? = null,
    @Expose @SerializedName("should_show_progress_bar") val shouldShowProgressBar: Boolean = false,
    @Expose @SerializedName("progress_bar") val progressBarData: ProgressBarData? = null,
    @Expose @SerializedName("text_container") val textContainer: TextContainerData? = null,
    @Expose @SerializedName("should_auto_dismiss_text") val shouldAutoDismissText: Boolean? = null
) : BaseTrackingData(), Serializable
