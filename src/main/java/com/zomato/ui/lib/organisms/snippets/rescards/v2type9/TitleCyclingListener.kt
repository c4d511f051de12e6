/*
 * Advances the card's title after each fade-out. It increments the shared counter, picks the next
 * title from the card's current data, and posts an immediate fade-in step, which closes the loop
 * with the fade-in listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.Animator
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.ZV2RestaurantCardType9.Companion.MODE_FADE_IN
import kotlin.jvm.internal.Ref

class TitleCyclingListener(
    val titleCount: Ref.IntRef,
    val card: ZV2RestaurantCardType9,
    val titleCount2: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        titleCount.element++
        val titles: List<TextData>? = card.cardData?.titles
        // The index wraps by the title count fixed at bind time. With three titles, the counter
        // goes 1, 2, 3 and the index shown goes 1, 2, 0.
        val updatedTitle = if (titles != null) getListItemOrNull(titleCount.element % titleCount2, titles) else null
        card.titleView.text = updatedTitle?.text
        val runnable: Runnable = CardFlipRunnable(card, MODE_FADE_IN)
        card.pendingStep = runnable
        card.titleView.post(runnable)
    }

    override fun onAnimationCancel(animation: Animator) {}
}
