/*
 * Names the two capture modes, photo and video.
 */
package com.zomato.android.zmediakit.photos.photos.view

enum class CameraMode {
    PHOTO,
    VIDEO
}
