package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

/**
 * The chat SDK's media communicator, registered with the media kit when the app starts: each
 * media preview the user opens is tracked.
 */
object ChatSdkMediaCommunicator : VideoTrackingSource {

    override fun onMediaPreview(uri: String?) {
        ChatEventTracker.trackEventWithTags("MEDIA_PREVIEW_OPENED", uri)
    }
}
