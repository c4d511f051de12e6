package com.calvizo.consumerappsdk.ui.screens.login.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Moves [view] with a running inset animation: on each frame it is translated by how far the
 * deferred insets (the keyboard) reach past the persistent ones, and it returns to its place when
 * the animation ends, after which [onAnimationEnd] runs. Pairs with [InsetsListener], which holds
 * the deferred insets back from the layout while the animation runs.
 */
class BgInsetsListener(
    private val view: View,
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    dispatchMode: Int = DISPATCH_MODE_STOP,
    private val onAnimationEnd: () -> Unit,
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        val deferred = insets.getInsets(deferredInsetTypes)
        val persistent = insets.getInsets(persistentInsetTypes)
        // Only the part of the deferred insets beyond the persistent ones moves the view.
        val diff = Insets.max(Insets.subtract(deferred, persistent), Insets.NONE)
        view.translationX = (diff.left - diff.right).toFloat()
        view.translationY = (diff.top - diff.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
        onAnimationEnd()
    }
}
