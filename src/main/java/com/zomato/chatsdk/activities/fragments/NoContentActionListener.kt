/*
 * Handles the two buttons of the chat screen's retry view. The center button logs a click event
 * and hides the retry screen. It then either opens the downtime form, when the view model has a
 * pending flag, or restarts the startup flow. The bottom button exits the SDK with RESULT_OK.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.utils.helpers.DowntimeWebViewLauncher

class NoContentActionListener(val fragment: ChatMainWindowFragment) : ChatSDKNoContentView.NoContentInteraction {
    override fun onCenterButtonClicked() {
        ChatEventTracker.trackCustomEvent("RETRY_SCREEN_BUTTON_CLICKED", hashMapOf("screen_name" to "chat_screen"))
        fragment.toggleAndLogRetryScreenVisibility(false, false)
        // Chat views are hidden again only while initial processing is not done.
        if (fragment.viewModel?.isInitialProcessingDone() != true) {
            fragment.hideAllChatViews(shouldHide = true)
        }
        // The form and the restart are skipped when the fragment is detached or its activity is
        // finishing or destroyed.
        if (fragment.isAdded && fragment.activity != null && !fragment.activity?.isFinishing!!&&!fragment.activity?.isDestroyed!!) {
            if(fragment.viewModel?.hasPendingFlag==true) {
                val conversionId = fragment.getConversationId()
                DowntimeWebViewLauncher.openOsDowntimeForm(
                    fragment.activity!!,
                    conversionId
                )

            }else {
                fragment.viewModel?.initiateStartupFlow(System.currentTimeMillis())
            }
        }
    }

    override fun onBottomButtonClicked() {
        fragment.actionListener2?.exitSDK(Activity.RESULT_OK)
    }
}
