/*
 * Shows one text container of a type-5 story when an animation ends, unless the fragment is
 * currently flagged as loaded.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import com.zomato.android.zcommons.zStories.data.TextContainerData

class ZStoryType5AnimatorListener(val fragment: ZStoryFragmentType5, val textData: TextContainerData, val index : Int) : Animator.AnimatorListener{

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // When isLoaded is set, the text is skipped for this end and the flag is cleared, so the
        // next end shows the text.
        if (!fragment.isLoaded) {
            fragment.showTextContainer(textData, index)
        } else {
            fragment.isLoaded = false
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
