/*
 * Gson-mapped action payload holding three showcase Lottie images, a default image, a bottom
 * button and a showcase view.
 */
package com.zomato.walletkit.celebrationsFlow

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every property defaults to null, so a JSON key that is absent or null leaves its property null,
 * and callers must null-check each one before use; implementing ActionData lets this object serve
 * as an action's data.
 */
data class OpenCelebrationsFlowData(
    @SerializedName("media_showcase_lottie_1")
    @Expose
    val mediaShowcaseLottie1: ImageData? = null,
    @SerializedName("media_showcase_lottie_2")
    @Expose
    val mediaShowcaseLottie2: ImageData? = null,
    @SerializedName("media_showcase_lottie_3")
    @Expose
    val mediaShowcaseLottie3: ImageData? = null,
    @SerializedName("default_image_1")
    @Expose
    val defaultImage1: ImageData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("media_showcase_view")
    @Expose
    val mediaShowcaseView: MediaShowcaseView? = null,
) : BaseTrackingData(), ActionData
