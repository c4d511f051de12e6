package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.zomato.ui.lib.utils.AnimationHelper

/**
 * Posted on a card that has just become the selected one: plays a short press pulse on the card's
 * root view, so the change of selection is seen.
 */
class ViewPulseAnimator(private val holder: Type2ItemViewHolder) : Runnable {

    override fun run() {
        AnimationHelper(null).playPressAnimation(holder.rootView)
    }
}
