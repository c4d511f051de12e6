package com.zomato.chatsdk.init

import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

/**
 * The chat SDK's media communicator, registered with the media kit when the app starts: each
 * media preview the user opens, and each media source the user picks from, is tracked.
 */
object ChatSdkMediaCommunicator : VideoTrackingSource {

    override fun onMediaPreview(uri: String?) {
        ChatEventTracker.trackEventWithTags("MEDIA_PREVIEW_OPENED", uri)
    }

    override fun onMediaSourceSelected(source: SelectMediaSource?) {
        ChatEventTracker.trackEventWithTags("MEDIA_SOURCE_SELECTED", source?.name)
    }
}
