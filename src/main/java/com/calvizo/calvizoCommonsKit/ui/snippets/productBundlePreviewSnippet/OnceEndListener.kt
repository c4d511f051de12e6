/*
 * Starts the holder's removal animation for a view and position when an animation ends. A boolean
 * flag makes this run at most once. Start, repeat and cancel do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet

import android.animation.Animator
import android.view.View
import kotlin.jvm.internal.Ref

class OnceEndListener(
    val flag: Ref.BooleanRef,
    val holder: ProductBundlePreviewVH,
    val view: View,
    val position: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        if (!flag.element) {
            flag.element = true
            holder.animateItemRemoval(position, view)
        }
    }
}
