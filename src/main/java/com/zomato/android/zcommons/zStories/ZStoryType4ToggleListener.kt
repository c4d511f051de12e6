/*
 * Handles the bookmark toggle on a type-4 story. It repaints the fragment's bookmark button for
 * the new state. It copies that state to each type-4 vibe in the fragment's list whose toggle has
 * the same id. It sends tracking when the UI lib delegate is set. When the toggle turns on and the
 * fragment auto-dismisses, it slides the story text out and then redraws it.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

class ZStoryType4ToggleListener(val fragment: ZStoryFragmentType4) : SnippetInteraction2 {

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        // Nothing here runs when data is null; binding is force-unwrapped, so it must exist
        // whenever a toggle fires.
        data?.run {
            ToggleButtonHelper.updateToggleState(
                fragment.binding!!.bottomRightBookmark,
                isSelected,
                "bookmark",
                activeColor = ResourceUtils.getThemeColor(R.attr.themeColor600),
                inactiveColor = ResourceUtils.getColorFromContext(fragment.context, R.color.sushi_white),
            )

            CommonsEventSender.communicator

            // Keep the bookmark state in sync on every vibe that shows the same toggle
            val isBookmarked = isSelected
            // emptyIfNull turns a null id into a string before it is compared with each vibe's
            // toggle id.
            val toggleId = CommonUtils.emptyIfNull(data.id)
            // Only pages whose storyPageData is ZStoryType4Data are touched; the type check lets
            // their nested toggle be read and set.
            fragment.vibesList?.vibesList?.forEach { vibe ->
                if (vibe.storyPageData is ZStoryType4Data) {
                    val id = vibe.storyPageData.rightIconsContainer?.toggleButtonContainer?.toggleButton?.id
                    if (id == toggleId) {
                        vibe.storyPageData.rightIconsContainer?.toggleButtonContainer?.toggleButton?.isSelected = isBookmarked
                    }
                }
            }

            // Tracking uses the current story's toggle button from storyData, not the tapped data.
            if (UiLibBridge.delegate != null)
                AnalyticsTrackingProvider().trackWithDataProvider(fragment.storyData?.rightIconsContainer?.toggleButtonContainer?.toggleButton)
        }

        // This runs only when the toggle is now selected and shouldAutoDismiss is true;
        // unselecting skips the slide-out.
        data?.isSelected?.takeIf { isSelected -> isSelected && fragment.shouldAutoDismiss }?.run {
            with(fragment) {
                // Moves the story text left by its own width over dismissStoryTextAnimationDelay;
                // for example, a width of 300 ends at translationX -300.
                var slideOutAnimator = ObjectAnimator.ofFloat(
                    binding!!.storyText,
                    "translationX",
                    -1 * storyTextWidth
                ).apply {
                    duration = dismissStoryTextAnimationDelay
                }

                // After the slide, the text container is refilled from storyData and shown again,
                // using the same duration as the slide-out.
                slideOutAnimator.doOnEnd {
                    updateTextContainer(fragment.storyData, fragment.binding!!)
                    showTextAnim(slideOutAnimator.duration)
                }
                slideOutAnimator.start()
            }
        }
    }
}
