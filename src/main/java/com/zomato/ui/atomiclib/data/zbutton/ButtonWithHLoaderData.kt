/*
 * Gson model for a button with primary and secondary titles, a background color, a progress
 * gradient and a click action.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * progressPercentage has no SerializedName or Expose, so under an Expose-only Gson setup it keeps
 * its 0.0f default and is set in code. Being a constructor property, it also takes part in equals
 * and hashCode.
 */
data class ButtonWithHLoaderData(
    @SerializedName("is_loading_flow") @Expose
    val isLoadingFlow: Boolean? = null,

    @SerializedName("primary_title") @Expose
    val primaryTitle: TextData? = null,

    @SerializedName("secondary_title") @Expose
    val secondaryTitle: TextData? = null,

    @SerializedName("bg_color") @Expose
    val bgColor: ColorData? = null,

    @SerializedName("progress_gradient") @Expose
    val progressGradient: GradientColorData? = null,

    @SerializedName("click_action") @Expose
    val clickAction: ActionItemData? = null,

    var progressPercentage: Float = 0.0f

) : BaseTrackingData(), Serializable
