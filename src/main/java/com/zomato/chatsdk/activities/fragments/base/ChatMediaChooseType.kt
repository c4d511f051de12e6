/*
 * Enumerates the media kinds a chooser may offer: photos, videos, or both.
 */
package com.zomato.chatsdk.activities.fragments.base

enum class ChatMediaChooseType {
    PHOTOS,
    VIDEOS,
    PHOTOS_AND_VIDEOS,
    VIDEOS_AND_PHOTOS,
}
