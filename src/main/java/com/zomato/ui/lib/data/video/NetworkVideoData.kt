/*
 * Holds one video's fields as Gson reads them from JSON, with each property bound to its key
 * through SerializedName and tracking data inherited from BaseTrackingData. Two VideoConfig
 * instances hold separate settings: one for full-screen playback under key config, and one for the
 * snippet under key snippet_config. Both start as fresh defaults, so they stay non-null when those
 * keys are missing. setFrom fills an existing instance from another one, field by field.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection

/**
 * Pojo for holding video data from network.
 */
open class NetworkVideoData : BaseTrackingData() {

    @SerializedName("id")
    @Expose
    open var id: String? = null

    @SerializedName("url")
    @Expose
    open var url: String? = null

    @SerializedName("thumb")
    @Expose
    open var thumbnail: VideoThumbnailData? = null

    /**
     * Starts at DEFAULT_ASPECT_RATIO, which is 9f / 16f = 0.5625. It keeps that value when the
     * JSON has no aspect_ratio key.
     */
    @SerializedName("aspect_ratio")
    @Expose
    open var aspectRatio: Float = DEFAULT_ASPECT_RATIO

    @SerializedName("share_data")
    @Expose
    open var shareData: ShareData? = null

    @SerializedName("config")
    @Expose
    open var fullScreenVideoConfig: VideoConfig = VideoConfig()

    @SerializedName("snippet_config")
    @Expose
    open var snippetVideoConfig: VideoConfig = VideoConfig()

    /** The play button's label and text size for a small text play button (media snippet type 1). */
    @SerializedName("small_text_play_button")
    @Expose
    var smallTextPlayButton: VideoConfig? = null

    @SerializedName("time_dependent_data")
    @Expose
    open var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null

    @SerializedName("remove_positions")
    @Expose
    var videoRemovePosition: List<Int>? = null

    @SerializedName("local_names")
    @Expose
    var localNameList: List<String>? = null

    @SerializedName("duration")
    @Expose
    var duration: Double? = null

    @SerializedName("title")
    @Expose
    open var title: TextData? = null

    @SerializedName("should_keep_screen_on")
    @Expose
    var shouldKeepScreenOn: Boolean? = null

    /**
     * Starts at 1f, which stays when the key is absent.
     */
    @SerializedName("anchor_width")
    @Expose
    var anchorWidth: Float? = 1f

    /**
     * Unlike the fields above, it carries no SerializedName or Expose annotation, and it starts
     * false.
     */
    var shouldShowLoader: Boolean? = false

    /**
     * Assigns references, so the two VideoConfig instances, the lists and the other nested objects
     * end up shared with data rather than duplicated. title, shouldKeepScreenOn, anchorWidth and
     * shouldShowLoader are not assigned and keep this object's values. data is then passed to the
     * inherited extractAndSaveBaseTrackingData.
     */
    open fun setFrom(data: NetworkVideoData) {
        id = data.id
        url = data.url
        thumbnail = data.thumbnail
        aspectRatio = data.aspectRatio
        shareData = data.shareData
        fullScreenVideoConfig = data.fullScreenVideoConfig
        snippetVideoConfig = data.snippetVideoConfig
        smallTextPlayButton = data.smallTextPlayButton
        timeDependantSectionArr = data.timeDependantSectionArr
        videoRemovePosition = data.videoRemovePosition
        localNameList = data.localNameList
        duration = data.duration
        extractAndSaveBaseTrackingData(data)
    }

    companion object {
        const val DEFAULT_ASPECT_RATIO = 9f / 16f
    }
}
