/*
 * Records which picker an uploaded file came from: camera or gallery.
 */
package com.zomato.chatsdk.chatuikit.data

enum class UploadSource {
    CAMERA,
    GALLERY
}
