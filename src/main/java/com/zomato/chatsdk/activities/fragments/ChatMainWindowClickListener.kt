/*
 * Handles clicks in the chat main window. Kind 0 tracks a session-restart event and asks the view
 * model to restart the issue, and any other kind smooth-scrolls the chat window and hides the
 * clicked view.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

class ChatMainWindowClickListener(
    val fragment: ChatMainWindowFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                ChatEventTracker.trackEventWithTags("CONVERSATION_SESSION_RESTART_INITIATED")
                // The event is tracked even when viewModel is null and the restart is skipped.
                fragment.viewModel?.restartIssue()
            }
            1 -> {
                fragment.chatWindow.scrollTo(ScrollType.BETTER_SMOOTH)
                v.visibility = View.GONE
            }
            else -> {
                fragment.chatWindow.scrollTo(ScrollType.BETTER_SMOOTH)
                v.visibility = View.GONE
            }
        }
    }
}
