/*
 * Applies each animation frame to a target chosen by kind: 0 sets a pill indicator's scale, 1 sets
 * an overflow indicator's current index, 2 only redraws a reveal view, and any other value sets a
 * holder's list alpha.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.data.overflowindicator.PillIndicator
import com.zomato.ui.lib.snippets.ThemeRevealView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalOverlayViewHolder

class IndicatorAnimatorUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(kind){
            0 -> {
                // A non-Float animated value skips the frame instead of scaling.
                val progress = animation.animatedValue as? Float ?: return
                val indicator = target as ViewPager2AnimatedDotDashPagerIndicator
                (indicator.indicatorProvider as? PillIndicator)?.scale = progress
                indicator.invalidate()
            }
            1 -> {
                val offset = animation.animatedValue as Int
                val indicator = target as ViewPager2OverflowIndicator
                indicator.currentIndex = offset
                indicator.invalidate()
            }
            2 -> (target as ThemeRevealView).invalidate()
            else -> (target as HorizontalOverlayViewHolder).recyclerView.alpha = animation.animatedValue as Float
        }
    }
}
