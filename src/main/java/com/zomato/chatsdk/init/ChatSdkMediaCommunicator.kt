package com.zomato.chatsdk.init

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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

    override fun openPhotoUpload(activity: Activity, extras: Bundle) {
        finishWithExtras(activity, extras)
    }

    override fun onMediaSelected(activity: Activity, extras: Bundle) {
        finishWithExtras(activity, extras)
    }

    /**
     * The chat has no upload screen of its own: the picker's extras go back to the screen that
     * opened it as its result, as the media picker hands back its selection.
     */
    private fun finishWithExtras(activity: Activity, extras: Bundle) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtras(extras))
        activity.finish()
    }
}
