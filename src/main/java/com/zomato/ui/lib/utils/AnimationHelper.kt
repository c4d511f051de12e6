/*
 * Holds small view animations: a press shrink, a rotation builder, a staggered fade-and-slide
 * layout animation for list children, a fading horizontal shake, and loading a layout animation
 * resource into a RecyclerView. Only the press animation uses the instance: it hands this helper
 * to its listener. SpringScaleListener reads callback from a helper to report that a view is
 * hidden.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.RecyclerView

/**
 * callback may be null. Listeners that hold this helper read it, for example SpringScaleListener
 * when its spring comes to rest.
 */
class AnimationHelper(val callback: ViewStateListener?) {

    fun playPressAnimation(target: View?) {
        if (target == null) return
        try {
            // Shrinks the view to 70% on both axes around its own centre over 100 ms. A null
            // target returns at once, and any exception thrown while starting the animation is
            // caught and ignored.
            val scale = ScaleAnimation(
                1f, 0.7f, 1f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scale.duration = 100
            scale.setAnimationListener(SpringScaleAnimationListener(target, this))
            target.startAnimation(scale)
        } catch (e: Exception) {
        }
    }

    /**
     * Rotates [view] from [from] to [to] degrees over [duration] ms, with [listener] added when
     * given. The animator is returned unstarted, so callers can play it together with others.
     */
    fun anim(view: View, from: Float, to: Float, duration: Long, listener: Animator.AnimatorListener?): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, from, to)
        animator.duration = duration
        listener?.let { animator.addListener(it) }
        return animator
    }

    companion object {
        const val LAYOUT_ANIM_SPEED = 350L

        fun createLayoutAnimation(forward: Boolean): LayoutAnimationController {
            val set = AnimationSet(true)

            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            val multiplier = if (forward) 1 else -1
            // The child slides in from 30% of its own width away: to the right when forward (0.3),
            // to the left when not (-0.3). Y stays fixed.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.3f * multiplier,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            animation.duration = LAYOUT_ANIM_SPEED
            alphaAnimation.duration = LAYOUT_ANIM_SPEED

            set.addAnimation(alphaAnimation)
            set.addAnimation(animation)

            // A delay of 0.1 staggers children by about 35 ms each, in order, so child 3 starts
            // about 105 ms after child 0.
            val controller = LayoutAnimationController(set, 0.1f)
            controller.order = LayoutAnimationController.ORDER_NORMAL
            return controller
        }

        fun playShakeAnimation(target: View, duration: Long) {
            // Nine keyframes are spread evenly over duration, giving eight steps; 800 ms makes
            // each step 100 ms. The swings of 25, 25, 15 and 6 px shrink down to 0.
            ObjectAnimator.ofFloat(target, "translationX", 0f, 25f, 0f, 25f, 0f, 15f, 0f, 6f, 0f)
                .setDuration(duration).start()
        }

        fun applyLayoutAnimation(animationId: Int, recyclerView: RecyclerView?) {
            // A null RecyclerView is ignored, and animationId must name a layout-animation
            // resource.
            recyclerView ?: return
            val context = recyclerView.context
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, animationId)
        }
    }
}
