/*
 * Holds an optional haptic feedback duration, which Gson reads from the "duration" key.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TriggerHapticFeedback(
    @Expose
    @SerializedName("duration")
    val duration: Long? = null
): Serializable
