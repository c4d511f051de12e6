/*
 * Chooses the image format to request and checks image hosts against a remote-config list.
 */
package com.daldelia.quickdelivery.common.helpers

import android.os.Build
import com.calvizo.calvizoCommonsKit.utils.helpers.JsonCache
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.quickdelivery.base.CompletionCallback
import com.daldelia.quickdelivery.init.QuickDeliveryLib

object ImageFormatHelper {

    /** Parses "supported_image_hosts"; an unchanged value is not parsed again. */
    private val imageHostsCache by lazy { CompletionCallback(9).invoke() as JsonCache<List<String>> }

    fun getImageFormat(): String {
        val webp = "webp"
        // Only Android 12 and later can get avif, and only while the remote flag is on; all others
        // get webp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            QuickDeliveryLib.ensureInitialized()
            val avifEnabled = RemoteConfigUtils.remoteConfig.getBoolean("is_avif_image_enabled")
            return if (avifEnabled) "avif" else webp
        }
        return webp
    }

    /**
     * Empty or null hosts fail, and a null parse result means an empty list, so every host fails.
     */
    fun isSupportedImageHost(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        val config = AppConfigHelper.getRemoteConfig()
        val supportedHosts: List<String?> =
            imageHostsCache.fromJson(config.remoteConfig.getString("supported_image_hosts"))
                ?: listOf()
        return host in supportedHosts
    }

    /**
     * Rounds up unless the fractional part is below 0.25: 2.2 gives 2 and 2.25 gives 3. A negative
     * fraction is always below 0.25, so -1.9 gives -2.
     */
    fun roundToInt(value: Double): Int {
        val decimalPart = value % 1
        return if (decimalPart < 0.25) kotlin.math.floor(value).toInt()
        else kotlin.math.ceil(value).toInt()
    }
}
