/*
 * Describes media to show full screen, with an optional title, subtitle, button and tracking data,
 * each read by Gson from its own JSON key.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.ui.ResumablePlayback
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * resumePosition and autoPlay override ResumablePlayback, are mutable and carry no Gson
 * annotations; they default to null and true, so a caller sets them after parsing.
 */
data class OpenFullScreenMediaActionData(
    @Expose @SerializedName("media")
    val media: Media? = null,
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose @SerializedName("button")
    val button: ButtonData? = null,
    @Expose @SerializedName("tracking")
    val tracking: BaseTrackingData? = null,
    override var resumePosition: Long? = null,
    override var autoPlay: Boolean = true
) : Serializable, ResumablePlayback
