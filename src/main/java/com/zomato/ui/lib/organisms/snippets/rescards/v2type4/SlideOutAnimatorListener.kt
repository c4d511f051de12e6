/*
 * Chains two X-translation animations on a card view and keeps the card's runningAnimationCount in
 * step with them. The count rises when the first animation starts. When it ends, onComplete is
 * called and a short follow-up starts. The count falls only when that follow-up ends.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider

class SlideOutAnimatorListener(
    private val onComplete: MediaHeaderDataProvider?,
    private val view: View,
    private val slideRight: Boolean,
    private val distance: Int,
    private val card: ZV2RestaurantCardType4
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        card.runningAnimationCount++
    }

    override fun onAnimationEnd(animation: Animator) {
        onComplete?.invoke()
        // The follow-up jumps to translationX plus or minus twice distance, then eases back by one
        // distance. For example, translationX 0, distance 50 and slideRight true go from 100 to 50
        // over 80 ms.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, if (slideRight) view.translationX + distance + distance else view.translationX - distance - distance, if (slideRight) view.translationX + distance else view.translationX - distance).apply {
            addListener(CardAnimationEndListener(card))
            duration = 80
            start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    class CardAnimationEndListener(private val card: ZV2RestaurantCardType4) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // This is the decrement that balances the increment made in the outer listener's
            // onAnimationStart.
            card.runningAnimationCount--
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
