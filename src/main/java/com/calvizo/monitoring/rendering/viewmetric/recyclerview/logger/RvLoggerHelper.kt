/*
 * Collects RecyclerView adapter create and bind durations per screen and view type. Each duration
 * is first logged against the data already stored for its view type, then added to that data. When
 * enabled, construction registers a FragmentStackListener, which logs the whole map whenever a
 * fragment is hidden.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger

import com.calvizo.base.utility.stack.fragment.FragmentStackManager
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger.models.RvAdapterMethodDurationLoggerData
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.models.AdapterMethodType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

internal class RvLoggerHelper : CoroutineScope {
    /**
     * The getter builds a new context on each access, so every launch runs on the IO dispatcher
     * with a handler that only writes uncaught exceptions to Timber.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + CoroutineExceptionLogger()

    private class CoroutineExceptionLogger :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }

    /**
     * Read once, during init, so later flag changes do not affect this instance.
     */
    private val enabled by lazy { FeatureFlagPreference.isRvMetricsEnabled().getValue() }
    /**
     * Keys are screen names, and each list holds one entry per view type.
     */
    internal val snippetPerformanceMap =
        ConcurrentHashMap<String, CopyOnWriteArrayList<RvAdapterMethodDurationLoggerData>>()
    internal val durationLogger = RvAdapterMethodDurationLogger()
    private val fragmentStackListener by lazy { FragmentStackListener(this) }

    init {
        if (enabled) FragmentStackManager.addCallback(fragmentStackListener)
    }

    internal fun recordAdapterMethodDuration(
        viewType: String,
        duration: Double,
        methodType: AdapterMethodType
    ) {
        // A disabled instance neither logs nor stores anything, so the map stays empty.
        if (enabled.not()) return

        val currentScreenPageId = MonitoringRegistry.getPageInfoCallback().getCurrentScreenName()

        // Log the duration along with the data already recorded for this view type on the current page.
        val currentSession = snippetPerformanceMap[currentScreenPageId]?.find {
            it.type == viewType
        }
        // This runs before the new duration is stored, so the session excludes it and is null on a
        // view type's first record on a page.
        durationLogger.logSnippet(currentSession, methodType, duration)

        // Store the duration for this view type under the current page
        snippetPerformanceMap.getOrPut(MonitoringRegistry.getPageInfoCallback().getCurrentScreenName()) {
            CopyOnWriteArrayList()
        }.let {
            // An existing entry gets the duration appended; otherwise a new entry holding only
            // this duration is added.
            it.find { it.type == viewType }.let { snippetDuration->
                when {
                    snippetDuration != null ->
                        snippetDuration.update(methodType, duration)
                    else -> {
                        val data = RvAdapterMethodDurationLoggerData(type = viewType)
                        data.update(methodType, duration)
                        it.add(data)
                    }
                }
            }
        }
    }
}
