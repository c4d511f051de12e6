/*
 * Links the end of the title's fade-in to its fade-out by queueing a fade-out step on the title
 * view to run 2500 ms later.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.Animator
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.ZV2RestaurantCardType9.Companion.MODE_FADE_OUT

class CardAnimationEndListener(val card: ZV2RestaurantCardType9) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        val step = CardFlipRunnable(card, MODE_FADE_OUT)
        // The step is stored on the card before it is posted, so that setData can remove it from
        // the title view when the card is rebound.
        card.pendingStep = step
        card.titleView.postDelayed(step, 2500)
    }

    override fun onAnimationCancel(animation: Animator) {}
}
