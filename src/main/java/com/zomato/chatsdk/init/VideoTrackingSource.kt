package com.zomato.chatsdk.init

import com.zomato.android.zmediakit.init.Communicator

/**
 * The media kit's communicator as the chat SDK serves it (CommunicatorRegistry.communicator): it
 * hears which media the user previews.
 */
interface VideoTrackingSource : Communicator {

    /**
     * The user opened the preview of the media at [uri].
     */
    fun onMediaPreview(uri: String?)
}
