/*
 * Lists which kinds of media can be requested: images, videos, or both together.
 */
package com.zomato.android.zmediakit.photos.photos.model

enum class MediaType {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS
}
