/*
 * Adapts ChatMediaPicker's interaction callbacks to the fragment, turning a permission denial into
 * onMediaCancelled.
 */
package com.zomato.chatsdk.activities.fragments.base

import com.zomato.chatsdk.utils.media.ChatMediaPicker

class MediaCallback(
    private val fragment: ImagePreviewBaseFragment
) : ChatMediaPicker.MediaInteraction {

    override fun onPermissionDenied() {
        fragment.onMediaCancelled()
    }
}
