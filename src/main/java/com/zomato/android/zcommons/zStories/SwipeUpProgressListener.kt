/*
 * Watches a progress bar on vibe stories. Once progress passes the configured play percentage, it
 * triggers the swipe-up animation on the stories pager, at most once per fragment through
 * hasSwipeUpPlayed. Each time it fires, it also adds one to a lifetime animation counter in
 * preferences.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.atom.ZProgressBar

class SwipeUpProgressListener(
    private val storyFragment: ZStoryFragmentType4
) : ZProgressBar.OnProgressChangeListener {
    override fun onProgressChanged(progressBar: ZProgressBar?) {
        if (storyFragment.isVibeStory() && progressBar != null) {
            val progress = progressBar.progress
            // Progress is compared on a scale where 1,000,000 is full. playAt is truncated to an
            // integer first, so a playAt of 40 gives a threshold of 400,000.
            storyFragment.storyData?.swipeUpAnimationData?.let { data ->
                data.playPercentageDuration?.let { playAt ->
                    if (progress > playAt.toInt() / 100f * 1000000 && !storyFragment.hasSwipeUpPlayed) {
                        val animationData = data.animationData
                        // Only the y_axis_translate type fires. Other types leave hasSwipeUpPlayed
                        // false, so the check repeats on every progress change.
                        if (animationData != null && animationData.containerAnimationType == "y_axis_translate") {
                            ZCommonsInit.getCommunicator()
                            val currentAnimationCount = BasePreferencesManager.getInt("lifetime_animation_count", 0)
                            BasePreferencesManager.putInt(currentAnimationCount + 1, "lifetime_animation_count")
                            // When no config is given, the defaults are 2 repeats and a duration
                            // of 1000.
                            val repeatCount = animationData.containerAnimationConfig?.repeatCount ?: 2
                            val duration = animationData.containerAnimationConfig?.duration ?: 1000f
                            // The flag is set before the container is checked, so a missing
                            // container still uses up the single trigger.
                            storyFragment.hasSwipeUpPlayed = true
                            data.swipeUpContainer?.let { container ->
                                storyFragment.storiesPager?.showSwipeUpAnimation(container, repeatCount, duration)
                            }
                        }
                    }
                }
            }
        }
    }
}
