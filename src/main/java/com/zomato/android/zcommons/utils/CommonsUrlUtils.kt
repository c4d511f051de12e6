package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.NetworkConfigHolder

/**
 * Urls of the commons module's requests.
 */
object CommonsUrlUtils {

    /**
     * The base url of the network kit that the host registered under the commons kit tag uses;
     * relative paths of the commons screens are appended to it. Empty when that kit has no base
     * url.
     */
    @JvmStatic
    fun resolveUrl(commonsKitTag: String): String =
        NetworkConfigHolder.getConfig(TagRegistry.getNetworkTag(commonsKitTag)).baseUrl ?: ""
}
