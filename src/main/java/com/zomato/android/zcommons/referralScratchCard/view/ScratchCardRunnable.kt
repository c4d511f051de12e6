package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View

/**
 * Runs one deferred step on a DetailedScratchCardActivity, chosen by the action code. Codes 0 to 3
 * call the activity's static layout, size, shimmer and transition helpers. Code 4 hides the
 * overlay frame unless the activity is finishing or destroyed. Any other code starts
 * translateRight on the loading shimmer, but only when both exist.
 */
class ScratchCardRunnable(private val activity: DetailedScratchCardActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> DetailedScratchCardActivity.updateSnippetLayout(activity)
            1 -> DetailedScratchCardActivity.updateSnippetLayoutSize(activity)
            2 -> DetailedScratchCardActivity.runShimmerAnimation(activity)
            3 -> DetailedScratchCardActivity.runTransitionAnimation(activity)
            4 -> if (!(activity.isFinishing || activity.isDestroyed)) {
                activity.binding.overlayFrame.visibility = View.GONE
            }
            else -> activity.translateRight?.let {
                activity.binding.loadingShimmer?.startAnimation(it)
            }
        }
    }
}
