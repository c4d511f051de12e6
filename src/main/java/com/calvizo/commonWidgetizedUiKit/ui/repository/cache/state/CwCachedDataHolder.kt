/*
 * Holds the cached responses for one page key in two maps keyed by params hash: a volatile map and
 * a non-volatile map that is created lazily. Each write picks a map from the requested storage
 * type, whether the page is critical, and memory pressure. Reads try the volatile map first.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state

import com.calvizo.base.core.utils.memory.MemoryMonitor
import com.calvizo.calvizoCommonsKit.utils.helpers.ConcurrentLinkedHashMap
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

class CwCachedDataHolder : Serializable {
    private val volatileCache = ConcurrentLinkedHashMap<ICwResponseDataHolder>()
    private var nonVolatile: ConcurrentHashMap<Int, ICwResponseDataHolder>? = null

    fun containsNonVolatileCache(): Boolean = nonVolatile != null

    /**
     * After setCwCachedResponse a hash sits in at most one map, because each write branch keeps it
     * out of the other map.
     */
    fun getCwCachedResponse(hashCode: Int): ICwResponseDataHolder? {
        return volatileCache[hashCode] ?: nonVolatile?.get(hashCode)
    }

    fun removeVolatileCache() {
        volatileCache.clear()
    }

    fun setCwCachedResponse(
        url: String?,
        hashCode: Int,
        data: ICwResponseDataHolder,
        isNonVolatile: Boolean = false
    ) {
        // A page is critical only when non-volatile storage is requested and the URL's page name
        // matches a configured critical name, ignoring case.
        val isCriticalPage = isNonVolatile && CwWidgetUtils.getPageNameFromUrl(url).let { pageNameFromUrl ->
            val criticalPageNames = QuickDeliveryLib.getQuickDeliverySDKCallback().getCriticalNonVolPageNames()
            pageNameFromUrl != null && criticalPageNames != null && criticalPageNames.any { pageName ->
                pageName.equals(pageNameFromUrl, ignoreCase = true)
            }
        }

        // Under memory pressure only critical pages go to the non-volatile cache
        val isLowMemory = isNonVolatile && !isCriticalPage && MemoryMonitor.isLowMemory

        if ((!isCriticalPage) && (isLowMemory || !isNonVolatile)) {
            // A volatile write never shadows a non-volatile entry for the same hash. A
            // non-volatile write that reaches this branch under low memory is not stored at all.
            if (nonVolatile?.get(hashCode) == null && !isNonVolatile) {
                volatileCache.resize()
                volatileCache.put(hashCode, data)
            }
            return
        }

        volatileCache.remove(hashCode)
        (nonVolatile ?: ConcurrentHashMap(1)).apply {
            put(hashCode, data)
            nonVolatile = this
        }
    }
}
