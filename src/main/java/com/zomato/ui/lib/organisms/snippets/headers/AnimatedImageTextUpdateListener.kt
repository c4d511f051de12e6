/*
 * On every animation frame, reads the animator's current value and applies it as the height of the
 * given snippet view. Both branches of kind do the same thing.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.ValueAnimator
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class AnimatedImageTextUpdateListener(
    val type: ZAnimatedImageTextSnippetType1,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must produce Int values, or this cast throws.
                ViewVisibilityUtils.setViewHeight(animation.animatedValue as Int, type)
            }
            else -> {
                ViewVisibilityUtils.setViewHeight(animation.animatedValue as Int, type)
            }
        }
    }
}
