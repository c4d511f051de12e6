/*
 * Marks media as awaiting download, awaiting upload, or a location.
 */
package com.zomato.chatsdk.chatuikit.data

enum class ImageNetworkState {
    TO_BE_DOWNLOADED,
    TO_BE_UPLOADED,
    LOCATION
}
