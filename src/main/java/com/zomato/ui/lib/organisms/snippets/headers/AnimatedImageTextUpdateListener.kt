package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.ValueAnimator
import com.zomato.ui.lib.utils.ValueAnimationHelper

/**
 * Both kinds currently apply the animated value to the same view.
 */
class AnimatedImageTextUpdateListener(
    val type: ZAnimatedImageTextSnippetType1,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                ValueAnimationHelper.applyAnimatedValue(animation.animatedValue as Int, type.animatedView)
            }
            else -> {
                ValueAnimationHelper.applyAnimatedValue(animation.animatedValue as Int, type.animatedView)
            }
        }
    }
}
