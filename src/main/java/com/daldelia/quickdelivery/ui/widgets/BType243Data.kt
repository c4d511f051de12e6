/*
 * Wraps one optional video for a widget, read by Gson from video_data; because every parameter has
 * a default, Kotlin also emits a no-argument constructor.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class BType243Data(
    @Expose @SerializedName("video_data") val videoData: NetworkVideoData? = null
) : BaseWidgetData(), Serializable
