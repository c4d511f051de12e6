package com.zomato.zimageloader

import okhttp3.OkHttpClient

/**
 * Settings of the image loader that the app's Application gives: the cross-fade of loaded images,
 * the size of the disk cache and the HTTP client that fetches images.
 */
interface ImageLoaderCommunicator {

    /** How loaded images fade in. */
    fun getCrossFadeConfig(): CrossFadeConfig

    /** The size of the image disk cache, in megabytes (it follows the device's performance). */
    fun getDexLimit(): Int

    /** The HTTP client that fetches images. */
    fun createHttpClient(): OkHttpClient
}
