package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView

/**
 * The settings of a [BlurView] that blurs what [rootView] draws behind it: the blur radius and
 * the colour laid over the blurred content, drawn as the view's foreground.
 */
class BlurController(val blurView: BlurView, val rootView: ViewGroup) {

    var blurRadius: Float = DEFAULT_BLUR_RADIUS
        set(value) {
            field = value
            blurView.setBlurRadius(value)
        }

    var overlayColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            blurView.foreground = ColorDrawable(value)
        }

    companion object {
        const val DEFAULT_BLUR_RADIUS = 16f
    }
}

/**
 * Sets this view up to blur what [rootView] draws behind it (see [BaseViewUtils.setupBlurView]); the
 * returned controller takes the blur radius and overlay colour.
 */
fun BlurView.setupBlurView(rootView: ViewGroup): BlurController = ViewUtils2.setupBlurView(this, rootView)
