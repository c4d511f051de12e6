package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector

/**
 * Pinch zoom of a [CameraXPreview]: each scale step multiplies the camera's zoom ratio by the
 * gesture's scale factor (the camera keeps the ratio within its own limits).
 */
class VideoTrackingSource(private val host: CameraXPreview) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val cameraController = host.controller ?: return false
        val zoomState = cameraController.zoomState.value ?: return false
        cameraController.setZoomRatio(zoomState.zoomRatio * detector.scaleFactor)
        return true
    }
}
