/*
 * Handles the three tap zones of a ZStoryFragmentType2 page. The icon tap runs the right icon's
 * click action and finishes the activity on a dismiss action. A previous or next tap either asks
 * storyCallbacks for a neighbouring page, in common-story mode, or sets the fragment's direction
 * flags and cancels its animator.
 */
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
                // takeIf guards against a detached fragment, whose activity would be null, before
                // the lifecycle checks.
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.rightIconData?.let { data ->
                        fragment.handleClickAction(
                            data.clickAction,
                            FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                            null
                        )
                        // The action is handled first and the activity is finished afterwards, so
                        // a dismiss action still gets resolved.
                        if (data.clickAction?.actionType == "dismiss") {
                            activity.finish()
                        }
                    }
                }
            }
            1 -> {
                // The position is passed as storyPosition minus 1 without a range check here.
                if (fragment.fromCommonStory) {
                    fragment.storyCallbacks?.setStoryPage(fragment.storyPosition - 1)
                } else {
                    // Both flags are set before cancel(), so anything that reacts to the
                    // cancellation can read the direction.
                    fragment.isReversing = true
                    fragment.isForward = false
                    fragment.animator?.cancel()
                }
            }
            else -> {
                if (fragment.fromCommonStory) {
                    fragment.storyCallbacks?.setStoryPage(fragment.storyPosition + 1)
                } else {
                    fragment.isForward = true
                    fragment.isReversing = false
                    fragment.animator?.cancel()
                    // Analytics are sent only when a UI communicator is registered, and a missing
                    // playback position is reported as 0.
                    if (UiLibBridge.communicator != null) {
                        AnalyticsTrackingProvider().trackEvent(
                            hashMapOf(
                                "var3" to (fragment.videoLifecycleObserver?.helper?.getLatestPlaybackInfo()?.resumePosition ?: 0L).toString(),
                                "var7" to fragment.videoLifecycleObserver?.data.toString()
                            ),
                            "tap3"
                        )
                    }
                    // The observer is unregistered before onDestroy is called by hand, so the
                    // lifecycle won't invoke it again.
                    fragment.videoLifecycleObserver?.let { fragment.lifecycle.removeObserver(it) }
                    fragment.videoLifecycleObserver?.onDestroy()
                    fragment.animator?.pause()
                    fragment.storyCallbacks?.trackStoryTap(fragment.storyData)
                }
            }
        }
    }
}
