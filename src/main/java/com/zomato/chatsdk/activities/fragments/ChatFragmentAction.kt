/*
 * Wraps one of three no-argument actions as a Function0, with id choosing the branch and target
 * cast to whatever that branch needs. Id 0 hides the attachment container and pops the fragment's
 * back stack, and id 1 runs target as a callback.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings

class ChatFragmentAction(
    public val target: Any,
    // Selects which action this instance runs.
    public val id: Int
) : Function0<Unit> {

    public override fun invoke() {
        when (id) {
            0 -> {
                val fragment = target as AddAttachmentFragment
                val attachmentContainer = fragment.attachmentContainer
                if (attachmentContainer != null) {
                    attachmentContainer.setVisibility(View.GONE)
                }
                ChatMediaUtils.popFragmentBackStack(fragment)
            }
            1 -> {
                val callback = target as Function0<*>
                callback.invoke()
            }
            else -> {
                // Any id other than 0 or 1 lands here, so target must then be an
                // ImagePreviewFragment or the cast throws.
                val inputSnippet = (target as ImagePreviewFragment).inputSnippet
                inputSnippet.setInputHintText(ChatSdkSettings.placeholderText)
            }
        }
    }
}
