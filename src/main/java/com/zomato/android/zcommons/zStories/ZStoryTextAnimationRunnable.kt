/*
 * Starts the fade-and-slide-in of a ZStoryFragmentType7's text container and hands the next text
 * step to ZStoryTextChainListener when the slide-in ends.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.TextContainerData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ZStoryTextAnimationRunnable(private val story: ZStoryFragmentType7, private val index: Int,
                                  private val textContainer: TextContainerData?) : Runnable {

        override fun run() {
            // Uses half of defaultTextDurationMs. The non-null assertion throws if the fragment's
            // textContainer is null when this runs.
            val slideInAnimator = AnimatorUtil.fadeSlideInDefaults(story.textContainer!!, story.defaultTextDurationMs / 2)
            slideInAnimator.addListener(ZStoryTextChainListener(story, index, textContainer))
            slideInAnimator.addListener(ZStoryAnimationCancelListener(story))
            slideInAnimator.start()
            // Kept on the fragment as primaryAnimator. Cancelling it sets isSlideInCancelled
            // through ZStoryAnimationCancelListener.
            story.primaryAnimator = slideInAnimator
        }
}
