/*
 * Changes a media view's visibility with an automatic transition of the given duration on its
 * parent.
 */
package com.calvizo.base.core.extensions

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView

/**
 * If the parent is not a ViewGroup, returns without changing visibility at all.
 */
fun BMediaView.setVisibilityAnimated(visibility: Int, duration: Long) {
    val parent = getParent()
    if (parent is ViewGroup) {
        TransitionManager.beginDelayedTransition(parent, AutoTransition().apply {
            this.setDuration(duration)
        })
    } else {
        return
    }
    setVisibility(visibility)
}
