package com.daldelia.quickdelivery.ui.screens.stories.models

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * One page of a "story_page_type_1" story: a header with an image and a close icon, media in the
 * centre, title texts, a footer with an icon and a button or title, and how long the page shows.
 */
data class BStoryType1Data(
    @Expose
    @SerializedName("header")
    val header: Header? = null,

    @Expose
    @SerializedName("center_media")
    val centerMedia: Media? = null,

    /** The page's background: an image, or a video whose thumbnail shows until it plays. */
    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    /** Shows the title at the largest font size. */
    @Expose
    @SerializedName("enable_title_max_font")
    val enableTitleMaxFont: Boolean? = null,

    /** The page's background colour, as a hex string. */
    @Expose
    @SerializedName("bg_color_hex")
    val bgColorHex: String? = null,

    /** How the subtitle enters; null gives the default entrance. */
    @Expose
    @SerializedName("subtitle_animation")
    val subtitleAnimation: AnimationType? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("info_text")
    val infoText: TextData? = null,

    @Expose
    @SerializedName("footer")
    val footer: BottomContainer? = null,

    /** How long the page shows, in milliseconds; no positive value means no progress bar. */
    @Expose
    @SerializedName("duration")
    val duration: Int? = null,

    @Expose
    @SerializedName("dismiss_actions")
    val dismissActions: List<ActionItemData>? = null,
) : BaseTrackingData(), UniversalRvData {

    /**
     * The top of the page: an image, and the icon at its right whose click and secondary click
     * actions close or act on the story.
     */
    data class Header(
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,

        @Expose
        @SerializedName("right_icon")
        val rightIcon: IconData? = null,
    ) : Serializable

    /**
     * The bottom of the page: an icon above, then a button or, without one, a title; tapping the
     * area runs the first of the click actions.
     */
    data class BottomContainer(
        @Expose
        @SerializedName("top_icon")
        val topIcon: IconData? = null,

        @Expose
        @SerializedName("button")
        val button: ButtonData? = null,

        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("click_actions")
        val clickActions: List<ActionItemData>? = null,
    ) : Serializable
}
