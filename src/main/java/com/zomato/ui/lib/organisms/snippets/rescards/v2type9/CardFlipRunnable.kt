/*
 * Runs one step of the title cycle. Fade-out mode starts the card's fade-out animator, and any
 * other mode makes the title visible and then starts the fade-in.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.view.View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.ZV2RestaurantCardType9.Companion.MODE_FADE_OUT

class CardFlipRunnable(val card: ZV2RestaurantCardType9, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            MODE_FADE_OUT -> card.fadeOutAnimator.start()
            else -> {
                card.titleView.visibility = View.VISIBLE
                card.fadeInAnimator.start()
            }
        }
    }
}
