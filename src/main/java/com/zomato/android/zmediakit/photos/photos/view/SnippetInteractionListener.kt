package com.zomato.android.zmediakit.photos.photos.view

import android.annotation.SuppressLint
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the preview of a [CameraXPreview] is laid out, routes its touches to the pinch zoom
 * detector; it removes itself after the first layout pass.
 */
class SnippetInteractionListener(
    private val view: View,
    private val host: CameraXPreview,
    private val scaleGestureDetector: ScaleGestureDetector
) : ViewTreeObserver.OnGlobalLayoutListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (host.controller == null) return
        view.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            true
        }
    }
}
