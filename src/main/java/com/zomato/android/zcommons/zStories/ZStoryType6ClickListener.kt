/*
 * One click listener for a ZStoryFragmentType6, with its behaviour picked by an integer action
 * type. Type 0 tracks and runs the bottom button's click action. Types 1 and 2 report a story view
 * or a tap. Any other value re-renders the story content, as the retry button does with 3.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.lib.init.UiLibBridge

class ZStoryType6ClickListener(private val fragment: ZStoryFragmentType6, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // The action runs only while the activity is attached and alive, so
                // requireActivity below does not throw.
                if (fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
                    // Tracking runs only when UiLibBridge.delegate is non-null.
                    UiLibBridge.delegate?.let {
                        AnalyticsTrackingProvider().trackWithDataProvider(
                            fragment.storyData?.buttonData
                        )
                    }
                    fragment.storyData?.buttonData?.clickAction?.let { clickAction ->
                        CommonsSnippetInteractionProvider(
                            fragment.commonsKitTag,
                            fragment.requireActivity(),
                            "key_interaction_source_story_type_6"
                        ).handleClickAction(clickAction)
                    }
                }
            }
            // If no storyListener is set, nothing is reported.
            1 -> fragment.storyListener?.trackStoryView(fragment.storyData)
            2 -> fragment.storyListener?.trackStoryTap(fragment.storyData)
            else -> fragment.renderContent()
        }
    }
}
