/*
 * Builds a helper for the chat main window on each invoke. Kind 0 inflates the header layout into
 * the fragment's toolbar container and wraps it in a ChatHeaderViewHolder, and any other kind
 * creates a SendMessageHelper.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.LayoutInflater
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper

class ChatMainWindowFactory(
    val fragment: ChatMainWindowFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // With attachToRoot true, inflate adds the header to appbarLayoutToolBar and
                // returns that root, so the holder receives the container, and each call adds
                // another header.
                ChatHeaderViewHolder(
                    LayoutInflater.from(fragment.context)
                        .inflate(R.layout.layout_header_type1, fragment.appbarLayoutToolBar, true),
                    fragment
                )
            }
            else -> {
                SendMessageHelper(fragment)
            }
        }
    }
}
