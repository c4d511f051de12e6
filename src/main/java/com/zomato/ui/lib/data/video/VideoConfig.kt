/*
 * Holds playback settings for one video, read from JSON by Gson. Most switches are Int flags
 * rather than Booleans, while shouldFitVideo, shouldCache and isSoundEnabled are nullable
 * Booleans; isAudioAvailable turns hasAudio into a Boolean. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor, and keys missing from the JSON keep the
 * defaults listed here.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults: expandable, autoplay and expandOnTap start at 1. showSeekbar, showMute, hasAudio,
 * showPause and forceFullScreen start at 0, and orientation starts at VIDEO_ORIENTATION_LANDSCAPE.
 */
class VideoConfig(
        @SerializedName("show_seekbar")
        @Expose
        var showSeekbar: Int? = 0,
        @SerializedName("show_mute")
        @Expose
        var showMute: Int? = 0,
        @SerializedName("has_audio")
        @Expose
        var hasAudio: Int? = 0,
        @SerializedName("expandable")
        @Expose
        var expandable: Int? = 1,
        @SerializedName("autoplay")
        @Expose
        var autoplay: Int? = 1,
        @SerializedName("start_time")
        @Expose
        var startVideoTime: Int? = null,
        @SerializedName("orientation")
        @Expose
        val orientation: Int? = VIDEO_ORIENTATION_LANDSCAPE,
        @SerializedName("show_pause")
        @Expose
        var showPause: Int? = 0,
        @SerializedName("expand_on_tap")
        @Expose
        var expandOnTap: Int? = 1,
        @SerializedName("force_full_screen")
        @Expose
        var forceFullScreen: Int? = 0,
        @SerializedName("should_fit_video")
        @Expose
        var shouldFitVideo: Boolean? = null,
        @SerializedName("initial_bitrate")
        @Expose
        val initialBitrate: Long? = 0L,
        @SerializedName("max_bitrate")
        @Expose
        val maxBitrate: Long? = 0L,
        @SerializedName("threshold_action")
        @Expose
        val thresholdAction: ThresholdAction? = null,
        @SerializedName("loop_start_time")
        @Expose
        val loopStartTime: Long? = null,
        @SerializedName("should_cache")
        @Expose
        var shouldCache: Boolean? = null,
        @SerializedName("is_sound_enabled")
        @Expose
        var isSoundEnabled: Boolean? = null,
        @SerializedName("txt_size")
        @Expose
        var txtSize: Int? = null,
        @SerializedName("ztitle_data")
        @Expose
        var ztitleData: TitleData? = null
) : Serializable {
    // True only when hasAudio is exactly 1; 0, null or any other number gives false.
    val isAudioAvailable: Boolean
        get() = hasAudio == 1

    /** A label the player shows (the play or pause button's text). */
    class TitleData(
        @SerializedName("text")
        @Expose
        val text: String? = null
    ) : Serializable

    // Orientation codes: 1 is landscape, the default for orientation, and 2 is portrait.
    companion object {
        const val VIDEO_ORIENTATION_LANDSCAPE = 1
        const val VIDEO_ORIENTATION_PORTRAIT = 2
    }
}
