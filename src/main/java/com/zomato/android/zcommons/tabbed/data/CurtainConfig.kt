/*
 * Carries a curtain's timing and animation switches from JSON: entry and exit durations, an
 * auto-dismiss time with a flag to disable it, and flags to disable animation or pause banner
 * animation. Every field defaults to null.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurtainConfig(
    @Expose @SerializedName("entry_animation_duration") val entryAnimationDuration: Long? = null,
    @Expose @SerializedName("exit_animation_duration") val exitAnimationDuration: Long? = null,
    @Expose @SerializedName("should_pause_banner_v2_animation") val shouldPauseBannerAnimation: Boolean? = null,
    @Expose @SerializedName("disable_animation") val disableAnimation: Boolean? = null,
    @Expose @SerializedName("disable_auto_dismiss") val disableAutoDismiss: Boolean? = null,
    @Expose @SerializedName("auto_dismiss_time") val autoDismissTime: Long? = null,
) : Serializable
