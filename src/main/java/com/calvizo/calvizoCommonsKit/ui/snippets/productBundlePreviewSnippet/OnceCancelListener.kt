/*
 * Resets one item slot of the holder when an animation is cancelled, at most once per flag: the
 * first cancel sets the flag, so any later cancel holding the same flag does nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet

import android.animation.Animator
import kotlin.jvm.internal.Ref

class OnceCancelListener(val flag: Ref.BooleanRef, val holder: ProductBundlePreviewVH, val position: Int) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) {
        if (!flag.element) {
            flag.element = true
            holder.resetItemSlot(position)
        }
    }
}
