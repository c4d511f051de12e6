/*
 * Gson-mapped payload for an action that shows a full-page animation limited by a maximum
 * duration.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The JSON key "id" fills pageId, and every field defaults to null.
 */
data class TriggerFullPageAnimationActionData(
    @Expose @SerializedName("animation") val animationData: AnimationData? = null,
    @Expose @SerializedName("max_duration") val maxDuration: Long? = null,
    @Expose @SerializedName("id") val pageId: String? = null
) : BaseTrackingData(), ActionData
