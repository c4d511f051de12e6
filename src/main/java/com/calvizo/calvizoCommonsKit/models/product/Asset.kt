/*
 * Gson-mapped description of one media asset: a type string alongside optional image, video and
 * web-view payloads, plus tracking data.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * Image and video each come in two forms, imageUrl with imageData and videoInfo with videoData.
 * All fields are nullable and default to null, so a response may set any subset of them, and
 * callers must handle each one being absent.
 */
data class Asset(
    @SerializedName("asset_type")
    @Expose
    val assetType: String? = null,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,
    @SerializedName("image_data")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("video_info")
    @Expose
    val videoInfo: VideoInfo? = null,
    @SerializedName("video_data")
    @Expose
    val videoData: NetworkVideoData? = null,
    @SerializedName("webview_info")
    @Expose
    val webViewInfo: WebViewInfo? = null,
    @SerializedName("tracking")
    @Expose
    val tracking: BaseTrackingData? = null
) : Serializable
