/*
 * Gson-mapped payload for an action that plays an animation, optionally full page, with haptic
 * feedback, a bottom text, a background color and a success action that can follow after a delay.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TriggerAnimationActionData(
    @SerializedName("animation") @Expose val lottie: AnimationData? = null,
    @SerializedName("max_duration") @Expose val maxDuration: Long? = null,
    @SerializedName("should_perform_haptic_feedback") @Expose val shouldPerformHapticFeedback: Boolean? = null,
    @SerializedName("is_full_page_animation") @Expose val isFullPageAnimation: Boolean? = null,
    var x: Int? = null,
    var y: Int? = null,
    @SerializedName("bottom_text") @Expose val bottomText: TextData? = null,
    @SerializedName("action_delay_time") @Expose val actionDelayTime: Long? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
    @SerializedName("identifier") @Expose val identifier: String? = null,
    @SerializedName("should_show_once_in_session") @Expose val shouldShowOnceInSession: Boolean? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : BaseTrackingData(), ActionData
