/*
 * Puts a view back to its resting state when an animation is cancelled, with vertical translation
 * at zero and opacity full; other events do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet

import android.animation.Animator
import android.view.View

class ViewResetListener(
    val view: View
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = with(view) {
        translationY = 0f
        alpha = 1f
    }
}
