/*
 * Serializable payload for opening a camera, holding an optional overlay image read from the
 * "camera_overlay" key and left null when absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class OpenCameraActionData(
    @Expose
    @SerializedName("camera_overlay")
    val cameraImageOverlay: ImageData? = null
) : Serializable
