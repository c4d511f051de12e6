package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The "show_toast" action: the message to show, or the title's text when there is no message, and
 * how long it stays, with the tracking sent when it is shown. Open so that page-specific toast actions
 * can add their own fields.
 */
open class ToastActionData(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("duration") val duration: ToastDuration? = null,
    /** True when showing the toast also vibrates the device. */
    @Expose @SerializedName("should_provide_feedback") val shouldProvideFeedback: Boolean? = null,
) : BaseTrackingData(), ActionData, Serializable
