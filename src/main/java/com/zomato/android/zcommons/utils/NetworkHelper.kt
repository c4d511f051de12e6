package com.zomato.android.zcommons.utils

/**
 * The network checks of NetworkHelperKt.kt under the name its Kotlin callers use.
 */
object NetworkHelper {

    /**
     * True when the device has an active, connected network.
     */
    @JvmStatic
    fun isNetworkConnected(): Boolean = com.zomato.android.zcommons.utils.isNetworkConnected()

    /**
     * True for the app's own web urls (see [isZomatoUrl]); those stay inside the app's web view.
     */
    @JvmStatic
    fun isAppUrl(url: String?): Boolean = isZomatoUrl(url)
}
