package com.zomato.chatsdk.init

import com.zomato.android.zmediakit.init.Communicator
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource

/**
 * The media kit's communicator as the chat SDK serves it (CommunicatorRegistry.communicator): it
 * hears which media the user previews and where the picked media come from.
 */
interface VideoTrackingSource : Communicator {

    /**
     * The user opened the preview of the media at [uri].
     */
    fun onMediaPreview(uri: String?)

    /**
     * The user finished picking media from [source] and goes on to their preview.
     */
    fun onMediaSourceSelected(source: SelectMediaSource?)
}
