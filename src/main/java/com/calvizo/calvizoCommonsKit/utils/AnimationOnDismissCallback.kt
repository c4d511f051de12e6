/*
 * Starts the stored animation on the stored snackbar's view when any dismissal is reported,
 * whatever the event or the bar passed in.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.view.animation.Animation
import com.google.android.material.snackbar.Snackbar

internal class AnimationOnDismissCallback(
    private val snackbar: Snackbar,
    private val animation: Animation,
) : Snackbar.Callback() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        snackbar.view.startAnimation(animation)
    }
}
