package com.zomato.android.zcommons.zStories

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.lib.init.UiLibBridge

// actionType 0: icon click, 1: previous tap, anything else: next tap.
class StoryClickListener(val fragment: ZStoryFragmentType2, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // The dismiss action finishes the host activity, so it only runs while the
                // fragment is attached and the activity is neither finishing nor destroyed.
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.iconData?.let { data ->
                        fragment.resolveClickAction(
                            data.clickAction,
                            FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                            null
                        )
                        // The click action is resolved first, and only then is the activity
                        // finished, for a "dismiss" action.
                        if (data.clickAction?.actionType == "dismiss") {
                            activity.finish()
                        }
                    }
                }
            }
            1 -> {
                // When the parent handles taps, only the listener is told; otherwise the flags are
                // set before the cancel so the animator's handlers can tell which way to move.
                if (fragment.handleTapsInParent) {
                    fragment.tapListener?.onPreviousTap(fragment.position)
                } else {
                    fragment.isPreviousTapped = true
                    fragment.isNextTapped = false
                    fragment.progressAnimator?.cancel()
                }
            }
            else -> {
                if (fragment.handleTapsInParent) {
                    fragment.tapListener?.onNextTap(fragment.position)
                } else {
                    fragment.isNextTapped = true
                    fragment.isPreviousTapped = false
                    fragment.progressAnimator?.cancel()
                    // The tap is only tracked when the UI bridge communicator is set; the resume
                    // position falls back to 0 when no video is playing.
                    if (UiLibBridge.communicator != null) {
                        AnalyticsTrackingProvider().trackEvent(
                            "tap3",
                            hashMapOf(
                                "var3" to (fragment.videoVM?.videoHelper?.getLatestPlaybackInfo()?.resumePosition ?: 0L),
                                "var7" to fragment.videoVM?.getVideoData().toString()
                            )
                        )
                    }
                    // The video observer is removed before onDestroy so a later lifecycle event
                    // cannot reach the destroyed player.
                    fragment.videoVM?.let { fragment.lifecycle.removeObserver(it) }
                    fragment.videoVM?.onDestroy()
                    fragment.progressAnimator?.pause()
                    fragment.storyActionListener?.onStorySkipped()
                }
            }
        }
    }
}
