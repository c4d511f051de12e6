/*
 * Handles the retry button on the listing fragment's no-content view. It tracks the click, hides
 * the retry screen and shows the loader unless the window has already loaded. It then opens the
 * downtime form when the view model is initialized, or else hides the loader and reruns the
 * startup flow.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.utils.helpers.DowntimeWebViewLauncher

class ChatRetryClickListener(val fragment: ChatGenericListingFragment) : ChatSDKNoContentView.NoContentInteraction {
    override fun onCenterButtonClicked() {
        ChatEventTracker.trackCustomEvent(
            "RETRY_SCREEN_BUTTON_CLICKED",
            mapOf("screen_name" to "chat_screen")
        )
        fragment.toggleAndLogRetryScreenVisibility(false, false)
        if (fragment.chatGenericListingVM.windowLoadedLiveData.value != true) {
            fragment.setLoaderVisibility(true)
        }
        val activity = if (fragment.isAdded) fragment.activity else null
        // Acts only when the fragment is added and its activity is neither finishing nor
        // destroyed. Otherwise a loader shown above stays visible.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (fragment.chatGenericListingVM.isInitialized) {
                DowntimeWebViewLauncher.openOsDowntimeForm(activity, null)
            } else {
                fragment.setLoaderVisibility(false)
                fragment.chatGenericListingVM.initiateStartupFlow()
            }
        }
    }

    /**
     * The bottom button has no action.
     */
    override fun onBottomButtonClicked() {
    }
}
