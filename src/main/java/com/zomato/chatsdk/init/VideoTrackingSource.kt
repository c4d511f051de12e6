package com.zomato.chatsdk.init

import android.app.Activity
import android.os.Bundle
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

    /**
     * The user confirmed a selection made for a photo upload; [extras] carries the source and the
     * restaurant (res_name, res_id) the photos are for.
     */
    fun openPhotoUpload(activity: Activity, extras: Bundle)

    /**
     * The user confirmed a selection for any other source; [extras] carries the source.
     */
    fun onMediaSelected(activity: Activity, extras: Bundle)
}
