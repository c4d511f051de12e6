package com.calvizo.consumerappsdk.ui.screens.login.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the root of the login screen by the window insets, holding back the deferred ones (the
 * keyboard) while their animation runs, so the screen moves with the keyboard instead of jumping.
 * Once such an animation ends the last insets are applied in full and [onAnimationEnd] runs. Set
 * as both the root's inset animation callback and its apply-insets listener.
 */
class InsetsListener(
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    private val onAnimationEnd: () -> Unit,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {

    private var view: View? = null
    private var lastWindowInsets: WindowInsetsCompat? = null
    private var deferredInsets = false

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastWindowInsets = windowInsets
        // While a deferred animation runs only the persistent insets pad the view.
        val types = if (deferredInsets) persistentInsetTypes else persistentInsetTypes or deferredInsetTypes
        val typeInsets = windowInsets.getInsets(types)
        v.setPadding(typeInsets.left, typeInsets.top, typeInsets.right, typeInsets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and deferredInsetTypes != 0) {
            deferredInsets = true
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferredInsets && (animation.typeMask and deferredInsetTypes) != 0) {
            deferredInsets = false
            // Re-applies the last insets so the deferred types now pad the view.
            val insets = lastWindowInsets
            val target = view
            if (insets != null && target != null) {
                ViewCompat.dispatchApplyWindowInsets(target, insets)
            }
            onAnimationEnd()
        }
    }
}
