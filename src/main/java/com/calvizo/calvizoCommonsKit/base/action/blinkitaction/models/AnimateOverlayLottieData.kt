/*
 * Pairs optional AnimationData from overlay_animation_data with identity data. It meets
 * IdentificationDataHolder by overriding identificationData as a mutable var.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * identificationData has no default value, so Kotlin callers must pass it explicitly, even as
 * null, unlike overlayAnimationData.
 */
data class AnimateOverlayLottieData(
    @SerializedName("overlay_animation_data")
    @Expose
    val overlayAnimationData: AnimationData? = null,
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData?
) : Serializable, IdentificationDataHolder
