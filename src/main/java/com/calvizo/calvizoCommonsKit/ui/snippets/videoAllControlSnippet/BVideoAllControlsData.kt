/*
 * Holds the server payload for a video card with full controls, read by Gson from the listed JSON
 * keys. Every field is nullable and defaults to null, so a missing key leaves its field null.
 * BVideoAllControlsSnippet then falls back to a default radius and elevation, and skips video
 * setup when video_data is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * BVideoAllControlsSnippet treats cornerRadius as dp and converts it, but applies elevation
 * exactly as received.
 */
@Suppress("CanBeParameter")
data class BVideoAllControlsData(
    @Expose
    @SerializedName("video_data")
    val videoData: NetworkVideoData? = null,
    @Expose
    @SerializedName("thumbnail_data")
    val videoThumbnailData: VideoThumbnailData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    HasBgColorHex
