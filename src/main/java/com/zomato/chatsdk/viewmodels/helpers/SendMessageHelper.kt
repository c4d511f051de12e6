package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.viewmodels.MediaSender

/**
 * Send-side helper of the chat window, built once per window by ChatMainWindowFactory: it hands
 * the attachments of a message, one item at a time, to the window's media sender, which is the
 * chat window fragment itself.
 */
class SendMessageHelper(fragment: ChatMainWindowFragment) {

    /**
     * Where picked media goes to be uploaded and posted; the window that built this helper.
     */
    val mediaSender: MediaSender? = fragment
}
